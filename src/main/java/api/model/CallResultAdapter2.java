package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import p.MessageFormatter;

public final class CallResultAdapter2 extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) {
        // Exact match on the string value, "0" or "1". Anything else, null included, throws with
        // the value quoted.
        String str = reader.K();
        for (CallResultCode code : CallResultCode.values()) {
            if (code.value.equals(str)) {
                return code;
            }
        }
        throw new IllegalArgumentException(MessageFormatter.format("Unexpected value '", str, "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) {
        // Writes the string value, so _0 is written as "0".
        jsonWriter.D(((CallResultCode) o).value);
    }
}
