package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import p.MessageFormatter;

public final class RoutingChannelAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) {
        // Exact, case-sensitive match on value. An unknown string or null throws with the value
        // quoted.
        String str = reader.K();
        for (RoutingChannel ch : RoutingChannel.values()) {
            if (ch.value.equals(str)) {
                return ch;
            }
        }
        throw new IllegalArgumentException(MessageFormatter.format("Unexpected value '", str, "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) {
        // Writes value, e.g. "enterpriseClient", not the constant name.
        jsonWriter.D(((RoutingChannel) o).value);
    }
}
