// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package api.model;

import com.google.gson.annotations.JsonAdapter;

/** A code of the activation server, written by its wire value. */
@JsonAdapter(CodeValueAdapter.class)
public enum CodeValue {
    ;

    public final String value;

    CodeValue(String value) {
        this.value = value;
    }
}
