/*
 * Maps Action.ActionType to and from JSON through each constant's value string: read returns the
 * constant whose value equals the incoming text exactly and case-sensitively, otherwise it throws
 * IllegalArgumentException; write emits that value.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class ActionTypeAdapter2 extends TypeAdapter<Action.ActionType> {
    @Override
    public final Action.ActionType read(final JsonReader jsonReader) throws IOException {
        final String value = jsonReader.nextString();
        for (final Action.ActionType b : Action.ActionType.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final Action.ActionType enumeration) throws IOException {
        jsonWriter.value(enumeration.value);
    }
}
