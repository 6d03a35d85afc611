package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import util.MessageFormatter;

public final class RequestorTypeLegacyAdapter extends TypeAdapter<RequestorTypeLegacy> {
    /**
     * Returns the first constant whose value equals the text exactly. Values must stay distinct,
     * or the later of two equal ones could never be read.
     */
    @Override // com.google.gson.TypeAdapter
    public final RequestorTypeLegacy read(JsonReader jsonReader) {
        String text = jsonReader.K();
        RequestorTypeLegacy[] values = RequestorTypeLegacy.values();
        for (RequestorTypeLegacy requestorTypeLegacy : values) {
            if (requestorTypeLegacy.value.equals(text)) {
                return requestorTypeLegacy;
            }
        }
        throw new IllegalArgumentException(MessageFormatter.concat("Unexpected value '", text, "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, RequestorTypeLegacy requestorTypeLegacy) {
        jsonWriter.D(requestorTypeLegacy.value);
    }
}
