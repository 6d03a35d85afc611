/*
 * Maps CallResultCode constants to and from JSON strings, reading by exact match on each
 * constant's value and writing that value back.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class CallResultAdapter2 extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws java.io.IOException {
        // For example, the string "1" yields _1, while "01" or "2" matches nothing and throws.
        String value = reader.nextString();
        for (CallResultCode code : CallResultCode.values()) {
            if (code.value.equals(value)) {
                return code;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) throws java.io.IOException {
        jsonWriter.value(((CallResultCode) o).value);
    }
}
