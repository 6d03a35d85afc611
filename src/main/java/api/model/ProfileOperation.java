/*
 * Three profile operations serialized as "New", "Cancel" and "SMDP" through
 * ProfileOperationAdapter, not by constant name.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(ProfileOperationAdapter.class)
public enum ProfileOperation {
    NEW("New"),
    CANCEL("Cancel"),
    SMDP("SMDP");
    
    public final String value;

    ProfileOperation(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
