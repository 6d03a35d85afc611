package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import p.MessageFormatter;

public final class ActionTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) {
        // Exact, case-sensitive match on each ActionType value. An unknown string or null throws
        // with the value quoted.
        String str = reader.K();
        for (Action.ActionType type : Action.ActionType.values()) {
            if (type.value.equals(str)) {
                return type;
            }
        }
        throw new IllegalArgumentException(MessageFormatter.format("Unexpected value '", str, "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) {
        // Writes the constant's value, not its name.
        jsonWriter.D(((Action.ActionType) o).value);
    }
}
