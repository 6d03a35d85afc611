/*
 * Turns a JSON string into the RequestorType with an equal value, and writes a constant back as
 * its value.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class RequestorTypeAdapter extends TypeAdapter<RequestorType> {
    @Override // com.google.gson.TypeAdapter
    public final RequestorType read(JsonReader jsonReader) throws java.io.IOException {
        String text = jsonReader.nextString();
        RequestorType[] values = RequestorType.values();
        for (RequestorType requestorType : values) {
            // equals is case-sensitive, so "SelfService" or "selfservice" does not match
            // SELFSERVICE and ends in the exception below.
            if (requestorType.value.equals(text)) {
                return requestorType;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + text + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, RequestorType requestorType) throws java.io.IOException {
        jsonWriter.value(requestorType.value);
    }
}
