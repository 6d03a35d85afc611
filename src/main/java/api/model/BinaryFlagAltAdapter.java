/*
 * Converts BinaryFlagAlt to and from the JSON strings "0" and "1" by comparing the input against
 * each constant's value field.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class BinaryFlagAltAdapter extends TypeAdapter<BinaryFlagAlt> {
    @Override // com.google.gson.TypeAdapter
    public final BinaryFlagAlt read(JsonReader jsonReader) throws java.io.IOException {
        // nextString also returns a JSON number in text form, so a bare 1 reads as _1, while a
        // JSON null or boolean makes it throw IllegalStateException.
        String text = jsonReader.nextString();
        for (BinaryFlagAlt binaryFlagAlt : BinaryFlagAlt.values()) {
            if (binaryFlagAlt.value.equals(text)) {
                return binaryFlagAlt;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + text + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, BinaryFlagAlt binaryFlagAlt) throws java.io.IOException {
        jsonWriter.value(binaryFlagAlt.value);
    }
}
