/*
 * Boolean-like enum written to JSON as a lowercase "yes" or "no" through YesNoAdapter.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(YesNoAdapter.class)
public enum YesNo {
    YES("yes"),
    NO("no");
    
    public final String value;

    YesNo(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
