/*
 * Converts PrepareReleaseIccidRequest.RequestChannel to and from JSON by each constant's value
 * string. read scans all constants and throws IllegalArgumentException for text that matches none
 * of them.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class RequestChannelAdapter2 extends TypeAdapter<PrepareReleaseIccidRequest.RequestChannel> {
    @Override
    public final PrepareReleaseIccidRequest.RequestChannel read(final JsonReader jsonReader) throws IOException {
        final String value = jsonReader.nextString();
        for (final PrepareReleaseIccidRequest.RequestChannel b : PrepareReleaseIccidRequest.RequestChannel.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final PrepareReleaseIccidRequest.RequestChannel enumeration) throws IOException {
        // Writes the wire spelling, so the CARRIERAPP value set by setDefaultChannel goes out as
        // "carrierApp".
        jsonWriter.value(enumeration.value);
    }
}
