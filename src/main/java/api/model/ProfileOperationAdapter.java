package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import util.MessageFormatter;

public final class ProfileOperationAdapter extends TypeAdapter<ProfileOperation> {
    /**
     * Exact, case-sensitive match on the value, so "new" or "smdp" is rejected. Unmatched text
     * throws IllegalArgumentException.
     */
    @Override // com.google.gson.TypeAdapter
    public final ProfileOperation read(JsonReader jsonReader) {
        String text = jsonReader.K();
        ProfileOperation[] values = ProfileOperation.values();
        for (ProfileOperation profileOperation : values) {
            if (profileOperation.value.equals(text)) {
                return profileOperation;
            }
        }
        throw new IllegalArgumentException(MessageFormatter.concat("Unexpected value '", text, "'"));
    }

    /**
     * Emits the value string, never the constant name.
     */
    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, ProfileOperation profileOperation) {
        jsonWriter.D(profileOperation.value);
    }
}
