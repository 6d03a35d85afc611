/*
 * Converts ChannelType2 to and from JSON using each constant's value string. read returns the
 * constant whose value equals the text exactly, otherwise it throws IllegalArgumentException
 * containing that text. write emits the value.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class OptionalEnumAdapter extends TypeAdapter<ChannelType2> {
    @Override
    public final ChannelType2 read(final JsonReader jsonReader) throws IOException {
        final String value = jsonReader.nextString();
        for (final ChannelType2 channelType : ChannelType2.values()) {
            if (channelType.value.equals(value)) {
                return channelType;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final ChannelType2 enumeration) throws IOException {
        jsonWriter.value(enumeration.value);
    }
}
