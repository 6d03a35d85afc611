/*
 * Converts OriginChannel constants to and from JSON strings, reading by an exact, case-sensitive
 * match on each constant's value.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class OriginChannelAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws java.io.IOException {
        String value = reader.nextString();
        for (OriginChannel ch : OriginChannel.values()) {
            if (ch.value.equals(value)) {
                return ch;
            }
        }
        // Reached when nothing matches, such as "pos", because only the exact "POS" selects POS.
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) throws java.io.IOException {
        jsonWriter.value(((OriginChannel) o).value);
    }
}
