/*
 * Maps ProfileInstallState to and from its JSON text by scanning the constants for a value equal
 * to the input.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class ProfileInstallStateAdapter extends TypeAdapter<ProfileInstallState> {
    @Override // com.google.gson.TypeAdapter
    public final ProfileInstallState read(JsonReader jsonReader) throws java.io.IOException {
        String text = jsonReader.nextString();
        ProfileInstallState[] values = ProfileInstallState.values();
        for (ProfileInstallState profileInstallState : values) {
            // The comparison is case-sensitive: "installed" matches nothing and falls through to
            // the exception, while "" matches EMPTY.
            if (profileInstallState.value.equals(text)) {
                return profileInstallState;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + text + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, ProfileInstallState profileInstallState) throws java.io.IOException {
        // Writes the stored text, so EMPTY produces "" rather than the constant's name.
        jsonWriter.value(profileInstallState.value);
    }
}
