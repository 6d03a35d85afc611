package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import p.MessageFormatter;

public final class RequestChannelAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) {
        // Exact, case-sensitive match on value. An unknown string or null throws with the value
        // quoted.
        String str = reader.K();
        for (RequestChannel ch : RequestChannel.values()) {
            if (ch.value.equals(str)) {
                return ch;
            }
        }
        throw new IllegalArgumentException(MessageFormatter.format("Unexpected value '", str, "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) {
        // Writes value, e.g. "selfService", not the constant name.
        jsonWriter.D(((RequestChannel) o).value);
    }
}
