/*
 * Same two constants and wire strings as BinaryFlag, but a distinct type converted by its own
 * BinaryFlagAltAdapter.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(BinaryFlagAltAdapter.class)
public enum BinaryFlagAlt {
    _0("0"),
    _1("1");
    
    public final String value;

    BinaryFlagAlt(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
