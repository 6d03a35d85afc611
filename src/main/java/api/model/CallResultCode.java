/*
 * Enum of two result codes whose JSON form is the string in value, read and written by
 * CallResultAdapter2.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(CallResultAdapter2.class)
public enum CallResultCode {
    _0("0"),
    _1("1");

    public final String value;

    CallResultCode(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
