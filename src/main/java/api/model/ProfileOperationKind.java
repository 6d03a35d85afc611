/*
 * Same constants and wire strings as ProfileOperation, kept as a separate type with its own
 * ProfileOperationKindAdapter.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(ProfileOperationKindAdapter.class)
public enum ProfileOperationKind {
    NEW("New"),
    CANCEL("Cancel"),
    SMDP("SMDP");
    
    public final String value;

    ProfileOperationKind(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
