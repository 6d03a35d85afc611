package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import util.MessageFormatter;

public final class RequestorTypeAltAdapter extends TypeAdapter<RequestorTypeAlt> {
    /**
     * Scans values() linearly on every read. Unmatched or null text throws
     * IllegalArgumentException rather than yielding null.
     */
    @Override // com.google.gson.TypeAdapter
    public final RequestorTypeAlt read(JsonReader jsonReader) {
        String text = jsonReader.K();
        RequestorTypeAlt[] values = RequestorTypeAlt.values();
        for (RequestorTypeAlt requestorTypeAlt : values) {
            if (requestorTypeAlt.value.equals(text)) {
                return requestorTypeAlt;
            }
        }
        throw new IllegalArgumentException(MessageFormatter.concat("Unexpected value '", text, "'"));
    }

    /**
     * The output matches what read accepts, so values round-trip.
     */
    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, RequestorTypeAlt requestorTypeAlt) {
        jsonWriter.D(requestorTypeAlt.value);
    }
}
