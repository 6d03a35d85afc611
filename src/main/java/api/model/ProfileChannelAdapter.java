package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import p.MessageFormatter;

public final class ProfileChannelAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) {
        // Compared case-sensitively with each constant's value. Anything unmatched, null included,
        // throws IllegalArgumentException.
        String str = reader.K();
        for (GetProfileStatusRequest2.ProfileChannel ch : GetProfileStatusRequest2.ProfileChannel.values()) {
            if (ch.value.equals(str)) {
                return ch;
            }
        }
        throw new IllegalArgumentException(MessageFormatter.format("Unexpected value '", str, "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) {
        // Writes the wire value, such as "carrierApp", not the constant name.
        jsonWriter.D(((GetProfileStatusRequest2.ProfileChannel) o).value);
    }
}
