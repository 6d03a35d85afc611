/*
 * A separate yes/no type with the same lowercase "yes" or "no" JSON form, converted by
 * YesNoChoiceAdapter.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(YesNoChoiceAdapter.class)
public enum YesNoChoice {
    YES("yes"),
    NO("no");
    
    public final String value;

    YesNoChoice(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
