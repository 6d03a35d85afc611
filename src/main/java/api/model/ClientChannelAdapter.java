/*
 * Translates ClientChannel constants to and from their JSON strings by scanning every constant for
 * an exact value match.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ClientChannelAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws java.io.IOException {
        // Matching is case-sensitive, so "selfService" yields SELFSERVICE but "SELFSERVICE"
        // throws.
        String value = reader.nextString();
        for (ClientChannel ch : ClientChannel.values()) {
            if (ch.value.equals(value)) {
                return ch;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) throws java.io.IOException {
        // The output is the value string, so CARRIERAPP is written as "carrierApp".
        jsonWriter.value(((ClientChannel) o).value);
    }
}
