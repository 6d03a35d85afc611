/*
 * Converts ChannelType to and from JSON by its value string: read scans the constants for an exact
 * match and throws IllegalArgumentException naming the unmatched text, and write outputs the
 * value.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class ChannelTypeAdapter extends TypeAdapter<ChannelType> {
    @Override
    public final ChannelType read(final JsonReader jsonReader) throws IOException {
        // A JSON null reaching this call is not a string or number token, so nextString throws
        // instead of returning null.
        final String value = jsonReader.nextString();
        for (final ChannelType channelType : ChannelType.values()) {
            if (channelType.value.equals(value)) {
                return channelType;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final ChannelType enumeration) throws IOException {
        jsonWriter.value(enumeration.value);
    }
}
