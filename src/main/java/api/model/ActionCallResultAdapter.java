/*
 * Converts PrepareReleaseIccidActionResponse.ActionCallResult to and from its JSON string by
 * matching each constant's value field rather than its constant name, so "1" maps to _1. Reading
 * scans the constants in order and throws IllegalArgumentException on any text that matches none
 * of them.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class ActionCallResultAdapter extends TypeAdapter<PrepareReleaseIccidActionResponse.ActionCallResult> {
    @Override
    public final PrepareReleaseIccidActionResponse.ActionCallResult read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a JSON number and returns its text, so a bare 0 in the input
        // matches the "0" constant.
        final String value = jsonReader.nextString();
        for (final PrepareReleaseIccidActionResponse.ActionCallResult b : PrepareReleaseIccidActionResponse.ActionCallResult.values()) {
            if (b.value.equals(value)) {
                return b;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final PrepareReleaseIccidActionResponse.ActionCallResult enumeration) throws IOException {
        jsonWriter.value(enumeration.value);
    }
}
