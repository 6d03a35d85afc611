/*
 * Converts the nested GetProfileStatusRequest2.ProfileChannel constants to and from JSON strings
 * by exact value match.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ProfileChannelAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws java.io.IOException {
        String value = reader.nextString();
        // Scans the constants in declaration order and returns the first whose value equals the
        // input, so "OEMApp" yields OEMAPP while "oemapp" matches nothing and throws below.
        for (GetProfileStatusRequest2.ProfileChannel ch : GetProfileStatusRequest2.ProfileChannel.values()) {
            if (ch.value.equals(value)) {
                return ch;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) throws java.io.IOException {
        jsonWriter.value(((GetProfileStatusRequest2.ProfileChannel) o).value);
    }
}
