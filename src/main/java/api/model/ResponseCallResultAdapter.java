/*
 * Converts PrepareReleaseIccidResponse.ResponseCallResult between its constants and the JSON
 * strings "0" and "1" held in value. read throws IllegalArgumentException for any other text, and
 * write emits the value as a JSON string.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class ResponseCallResultAdapter extends TypeAdapter<PrepareReleaseIccidResponse.ResponseCallResult> {
    @Override
    public final PrepareReleaseIccidResponse.ResponseCallResult read(final JsonReader jsonReader) throws IOException {
        // A numeric 0 or 1 in the JSON is accepted too, because nextString returns a number's
        // text.
        final String value = jsonReader.nextString();
        for (final PrepareReleaseIccidResponse.ResponseCallResult b : PrepareReleaseIccidResponse.ResponseCallResult.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final PrepareReleaseIccidResponse.ResponseCallResult enumeration) throws IOException {
        jsonWriter.value(enumeration.value);
    }
}
