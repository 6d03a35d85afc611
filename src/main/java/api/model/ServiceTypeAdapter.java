/*
 * Converts ServiceType2 constants to and from JSON strings by exact match on each constant's
 * value.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ServiceTypeAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws java.io.IOException {
        // Matching is case-sensitive, so "5G" fails and only "5g" yields _5G, and STANDALONE and
        // STANDALONESECONDARY each need their full exact string.
        String value = reader.nextString();
        for (ServiceType2 st : ServiceType2.values()) {
            if (st.value.equals(value)) {
                return st;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public void write(JsonWriter jsonWriter, Object o) throws java.io.IOException {
        jsonWriter.value(((ServiceType2) o).value);
    }
}
