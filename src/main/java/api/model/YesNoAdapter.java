/*
 * Converts YesNo to and from the lowercase strings "yes" and "no".
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class YesNoAdapter extends TypeAdapter<YesNo> {
    @Override // com.google.gson.TypeAdapter
    public final YesNo read(JsonReader jsonReader) throws java.io.IOException {
        String text = jsonReader.nextString();
        YesNo[] values = YesNo.values();
        for (YesNo yesNo : values) {
            if (yesNo.value.equals(text)) {
                return yesNo;
            }
        }
        // Matching is case-sensitive, so "Yes" or "YES" end here with IllegalArgumentException; a
        // JSON true fails earlier, inside nextString.
        throw new IllegalArgumentException(("Unexpected value '" + text + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, YesNo yesNo) throws java.io.IOException {
        jsonWriter.value(yesNo.value);
    }
}
