/*
 * Converts ProfileState constants to and from JSON strings by their label field. read returns the
 * first constant whose label equals the text exactly and otherwise throws
 * IllegalArgumentException; write casts to ProfileState, so any other type fails with
 * ClassCastException.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class EnumAdapter extends TypeAdapter {
  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    String nextString = jsonReader.nextString();
    for (ProfileState profileState : ProfileState.values()) {
      if (profileState.label.equals(nextString)) {
        return profileState;
      }
    }
    throw new IllegalArgumentException(
        ("Unexpected value '" + nextString + "'"));
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    jsonWriter.value(((ProfileState) obj).label);
  }
}
