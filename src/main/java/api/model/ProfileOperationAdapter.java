/*
 * Reads a JSON string into the ProfileOperation whose value equals it, and writes a constant back
 * as that value.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class ProfileOperationAdapter extends TypeAdapter<ProfileOperation> {
    @Override // com.google.gson.TypeAdapter
    public final ProfileOperation read(JsonReader jsonReader) throws java.io.IOException {
        String text = jsonReader.nextString();
        ProfileOperation[] values = ProfileOperation.values();
        for (ProfileOperation profileOperation : values) {
            if (profileOperation.value.equals(text)) {
                return profileOperation;
            }
        }
        // Only the exact strings "New", "Cancel" and "SMDP" succeed; "NEW" or "new" end here with
        // IllegalArgumentException.
        throw new IllegalArgumentException(("Unexpected value '" + text + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, ProfileOperation profileOperation) throws java.io.IOException {
        jsonWriter.value(profileOperation.value);
    }
}
