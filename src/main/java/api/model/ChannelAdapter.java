/*
 * Reads and writes Channel2 as its value string with case-sensitive matching, so "selfService"
 * reads as SELFSERVICE, while "selfservice" or "SELFSERVICE" throw IllegalArgumentException.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class ChannelAdapter extends TypeAdapter<Channel2> {
    @Override
    public final Channel2 read(final JsonReader jsonReader) throws IOException {
        final String value = jsonReader.nextString();
        for (final Channel2 channel : Channel2.values()) {
            if (channel.value.equals(value)) {
                return channel;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Channel2 enumeration) throws IOException {
        // Writes value rather than name(), so CARRIERAPP goes out as "carrierApp".
        jsonWriter.value(enumeration.value);
    }
}
