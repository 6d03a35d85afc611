/*
 * Reads and writes BinaryFlag as its bare string value, so JSON "1" becomes _1 and _0 is written
 * as "0".
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class BinaryFlagAdapter extends TypeAdapter<BinaryFlag> {
    @Override // com.google.gson.TypeAdapter
    public final BinaryFlag read(JsonReader jsonReader) throws java.io.IOException {
        String text = jsonReader.nextString();
        for (BinaryFlag binaryFlag : BinaryFlag.values()) {
            if (binaryFlag.value.equals(text)) {
                return binaryFlag;
            }
        }
        // Matching is exact and case-sensitive, so any text besides "0" or "1", such as "01" or
        // "true", fails here.
        throw new IllegalArgumentException(("Unexpected value '" + text + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, BinaryFlag binaryFlag) throws java.io.IOException {
        jsonWriter.value(binaryFlag.value);
    }
}
