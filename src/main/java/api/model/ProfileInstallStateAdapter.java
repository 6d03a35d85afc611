package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import util.MessageFormatter;

public final class ProfileInstallStateAdapter extends TypeAdapter<ProfileInstallState> {
    /**
     * Scans the constants in declaration order and returns the first exact match. Unmatched text
     * throws, so an unlisted state fails the whole read.
     */
    @Override // com.google.gson.TypeAdapter
    public final ProfileInstallState read(JsonReader jsonReader) {
        String text = jsonReader.K();
        ProfileInstallState[] values = ProfileInstallState.values();
        for (ProfileInstallState profileInstallState : values) {
            if (profileInstallState.value.equals(text)) {
                return profileInstallState;
            }
        }
        throw new IllegalArgumentException(MessageFormatter.concat("Unexpected value '", text, "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, ProfileInstallState profileInstallState) {
        jsonWriter.D(profileInstallState.value);
    }
}
