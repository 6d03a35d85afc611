/*
 * Profile lifecycle states carried in JSON as hyphenated labels such as "Pending-Profile-Release",
 * with conversion left to EnumAdapter.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(EnumAdapter.class)
public enum ProfileState {
    NEW("New"),
    ACTIVE("Active"),
    PENDING_PROFILE_RELEASE("Pending-Profile-Release"),
    INACTIVE("Inactive"),
    IN_PROGRESS("In-Progress"),
    UNUSABLE("Unusable"),
    EMPTY("");
    
    /**
     * Text that toString returns unchanged; EMPTY's label is the empty string.
     */
    public final String label;

    ProfileState(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.label);
    }
}
