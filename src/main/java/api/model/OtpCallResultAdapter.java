/*
 * Maps GenerateOtpResponse.GenerateOtpCallResult to the JSON strings "0" and "1" and back by
 * comparing against the value field; any other text, such as "2" or an empty string, makes read
 * throw IllegalArgumentException.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class OtpCallResultAdapter extends TypeAdapter<GenerateOtpResponse.GenerateOtpCallResult> {
    @Override
    public final GenerateOtpResponse.GenerateOtpCallResult read(final JsonReader jsonReader) throws IOException {
        final String value = jsonReader.nextString();
        for (final GenerateOtpResponse.GenerateOtpCallResult b : GenerateOtpResponse.GenerateOtpCallResult.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final GenerateOtpResponse.GenerateOtpCallResult enumeration) throws IOException {
        // Output is a JSON string, so _0 is written as "0" rather than as the number 0.
        jsonWriter.value(enumeration.value);
    }
}
