package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import p.MessageFormatter;

public final class CodeValueAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) {
        // Exact, case-sensitive match on each CodeValue value. An unknown string or null throws
        // with the value quoted.
        String str = reader.K();
        for (CodeValue code : CodeValue.values()) {
            if (code.value.equals(str)) {
                return code;
            }
        }
        throw new IllegalArgumentException(MessageFormatter.format("Unexpected value '", str, "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) {
        // Writes the constant's value, not its name.
        jsonWriter.D(((CodeValue) o).value);
    }
}
