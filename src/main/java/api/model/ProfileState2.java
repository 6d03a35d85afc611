/*
 * Lists profile states with their JSON spellings, which mix forms such as
 * "Pending-Profile-Release" and "cancelOrder". ProfileStateAdapter matches these spellings
 * exactly, and toString returns them.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(ProfileStateAdapter.class)
public enum ProfileState2 {
    NEW("New"),

    ACTIVE("Active"),

    PENDING_PROFILE_RELEASE("Pending-Profile-Release"),

    IN_PROGRESS("In-Progress"),

    INACTIVE("Inactive"),

    UNUSABLE("Unusable"),

    PROVISIONED("Provisioned"),

    CANCELORDER("cancelOrder");

    public final String value;

    ProfileState2(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
