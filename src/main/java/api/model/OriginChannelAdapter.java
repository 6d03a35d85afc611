package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import p.MessageFormatter;

public final class OriginChannelAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) {
        // Exact, case-sensitive match on value. An unknown string or null throws with that value
        // in the message.
        String str = reader.K();
        for (OriginChannel ch : OriginChannel.values()) {
            if (ch.value.equals(str)) {
                return ch;
            }
        }
        throw new IllegalArgumentException(MessageFormatter.format("Unexpected value '", str, "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) {
        // Emits value, so OEMAPP is written as "OEMApp".
        jsonWriter.D(((OriginChannel) o).value);
    }
}
