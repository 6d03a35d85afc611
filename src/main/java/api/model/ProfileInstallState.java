/*
 * Profile install states, each sent in JSON as a capitalized word such as "Installed", through
 * ProfileInstallStateAdapter.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(ProfileInstallStateAdapter.class)
public enum ProfileInstallState {
    INSTALLED("Installed"),
    RELEASED("Released"),
    DOWNLOADED("Downloaded"),
    ACTIVE("Active"),
    DELETED("Deleted"),
    DISABLED("Disabled"),
    /**
     * EMPTY's text is empty, so a JSON "" reads as EMPTY instead of failing.
     */
    EMPTY("");
    
    public final String value;

    ProfileInstallState(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
