/*
 * Maps RequestorTypeAlt to and from its mixed-case JSON strings, such as "carrierApp" for
 * CARRIERAPP.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class RequestorTypeAltAdapter extends TypeAdapter<RequestorTypeAlt> {
    @Override // com.google.gson.TypeAdapter
    public final RequestorTypeAlt read(JsonReader jsonReader) throws java.io.IOException {
        // nextString accepts string or number tokens; a null or boolean token throws
        // IllegalStateException here.
        String text = jsonReader.nextString();
        RequestorTypeAlt[] values = RequestorTypeAlt.values();
        for (RequestorTypeAlt requestorTypeAlt : values) {
            if (requestorTypeAlt.value.equals(text)) {
                return requestorTypeAlt;
            }
        }
        // Strings not in the list, like "Other", fail with IllegalArgumentException quoting the
        // input.
        throw new IllegalArgumentException(("Unexpected value '" + text + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, RequestorTypeAlt requestorTypeAlt) throws java.io.IOException {
        jsonWriter.value(requestorTypeAlt.value);
    }
}
