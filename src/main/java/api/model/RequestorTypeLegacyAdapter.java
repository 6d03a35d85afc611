/*
 * Reads and writes RequestorTypeLegacy by its value text, scanning all ten constants linearly on
 * each read.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class RequestorTypeLegacyAdapter extends TypeAdapter<RequestorTypeLegacy> {
    @Override // com.google.gson.TypeAdapter
    public final RequestorTypeLegacy read(JsonReader jsonReader) throws java.io.IOException {
        String text = jsonReader.nextString();
        RequestorTypeLegacy[] values = RequestorTypeLegacy.values();
        for (RequestorTypeLegacy requestorTypeLegacy : values) {
            // The first exact match wins; since all ten values differ, the order of the constants
            // does not change the result.
            if (requestorTypeLegacy.value.equals(text)) {
                return requestorTypeLegacy;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + text + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, RequestorTypeLegacy requestorTypeLegacy) throws java.io.IOException {
        // Emits, for example, "CarrierPortal" for CARRIERPORTAL, so reading that output back
        // returns the same constant.
        jsonWriter.value(requestorTypeLegacy.value);
    }
}
