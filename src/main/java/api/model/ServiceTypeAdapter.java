package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import p.MessageFormatter;

public final class ServiceTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) {
        // Exact, case-sensitive match on value. An unknown string or null throws with the value
        // quoted.
        String str = reader.K();
        for (ServiceType2 st : ServiceType2.values()) {
            if (st.value.equals(str)) {
                return st;
            }
        }
        throw new IllegalArgumentException(MessageFormatter.format("Unexpected value '", str, "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) {
        // Writes value, e.g. _5G as "5g", not the constant name.
        jsonWriter.D(((ServiceType2) o).value);
    }
}
