/*
 * Two-valued enum whose JSON form is the string "0" or "1"; BinaryFlagAdapter, bound by the
 * annotation, does the conversion.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(BinaryFlagAdapter.class)
public enum BinaryFlag {
    _0("0"),
    _1("1");
    
    public final String value;

    BinaryFlag(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
