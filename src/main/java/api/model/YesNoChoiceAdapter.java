package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import util.MessageFormatter;

public final class YesNoChoiceAdapter extends TypeAdapter<YesNoChoice> {
    /**
     * Accepts only lowercase "yes" or "no". "Yes", "true" or a null text throws
     * IllegalArgumentException instead of mapping to a default.
     */
    @Override // com.google.gson.TypeAdapter
    public final YesNoChoice read(JsonReader jsonReader) {
        String text = jsonReader.K();
        YesNoChoice[] values = YesNoChoice.values();
        for (YesNoChoice yesNoChoice : values) {
            if (yesNoChoice.value.equals(text)) {
                return yesNoChoice;
            }
        }
        throw new IllegalArgumentException(MessageFormatter.concat("Unexpected value '", text, "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, YesNoChoice yesNoChoice) {
        jsonWriter.D(yesNoChoice.value);
    }
}
