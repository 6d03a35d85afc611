/*
 * Converts ProfileOperationKind to and from JSON by exact match on each constant's value field.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class ProfileOperationKindAdapter extends TypeAdapter<ProfileOperationKind> {
    @Override // com.google.gson.TypeAdapter
    public final ProfileOperationKind read(JsonReader jsonReader) throws java.io.IOException {
        // A JSON null or boolean makes nextString throw IllegalStateException before any matching
        // happens.
        String text = jsonReader.nextString();
        ProfileOperationKind[] values = ProfileOperationKind.values();
        for (ProfileOperationKind profileOperationKind : values) {
            if (profileOperationKind.value.equals(text)) {
                return profileOperationKind;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + text + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, ProfileOperationKind profileOperationKind) throws java.io.IOException {
        // Output is the value text, so SMDP writes "SMDP" and CANCEL writes "Cancel".
        jsonWriter.value(profileOperationKind.value);
    }
}
