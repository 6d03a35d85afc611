/*
 * Converts CommonResponse.CommonCallResult between its constants and the JSON strings "0" and "1"
 * held in their value fields; read returns the matching constant or throws
 * IllegalArgumentException, and write emits the value.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class CommonCallResultAdapter extends TypeAdapter<CommonResponse.CommonCallResult> {
    @Override
    public final CommonResponse.CommonCallResult read(final JsonReader jsonReader) throws IOException {
        // nextString also returns a JSON number as text, so callResult: 1 and callResult: "1" both
        // read as _1.
        final String value = jsonReader.nextString();
        for (final CommonResponse.CommonCallResult b : CommonResponse.CommonCallResult.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final CommonResponse.CommonCallResult enumeration) throws IOException {
        jsonWriter.value(enumeration.value);
    }
}
