/*
 * Converts Action.ActionType constants to and from their JSON string form by matching each
 * constant's value field exactly.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ActionTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws java.io.IOException {
        // The comparison is exact and case-sensitive, and any string that matches no constant
        // reaches the IllegalArgumentException below.
        String value = reader.nextString();
        for (Action.ActionType type : Action.ActionType.values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) throws java.io.IOException {
        // Writes the stored value string, not the constant name.
        jsonWriter.value(((Action.ActionType) o).value);
    }
}
