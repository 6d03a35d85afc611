/*
 * Reads "yes" or "no" into YesNoChoice by comparing the input with each constant's value, and
 * writes the value back.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class YesNoChoiceAdapter extends TypeAdapter<YesNoChoice> {
    @Override // com.google.gson.TypeAdapter
    public final YesNoChoice read(JsonReader jsonReader) throws java.io.IOException {
        String text = jsonReader.nextString();
        YesNoChoice[] values = YesNoChoice.values();
        for (YesNoChoice yesNoChoice : values) {
            if (yesNoChoice.value.equals(text)) {
                return yesNoChoice;
            }
        }
        // Any other string, including "" or "Y", raises IllegalArgumentException with the input
        // quoted.
        throw new IllegalArgumentException(("Unexpected value '" + text + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, YesNoChoice yesNoChoice) throws java.io.IOException {
        // Emits a JSON string, never a boolean.
        jsonWriter.value(yesNoChoice.value);
    }
}
