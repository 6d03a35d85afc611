/*
 * Converts ProfileState2 to and from JSON by its value string. read returns the constant whose
 * value equals the text, so "In-Progress" gives IN_PROGRESS, while "IN_PROGRESS" or "in-progress"
 * throw IllegalArgumentException. write emits the value.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class ProfileStateAdapter extends TypeAdapter<ProfileState2> {
    @Override
    public final ProfileState2 read(final JsonReader jsonReader) throws IOException {
        final String value = jsonReader.nextString();
        for (final ProfileState2 profileState : ProfileState2.values()) {
            if (profileState.value.equals(value)) {
                return profileState;
            }
        }
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override
    public final void write(final JsonWriter jsonWriter, final ProfileState2 enumeration) throws IOException {
        jsonWriter.value(enumeration.value);
    }
}
