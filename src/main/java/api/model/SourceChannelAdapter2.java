/*
 * Converts SourceChannel2 constants to and from JSON strings via their value field.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class SourceChannelAdapter2 extends TypeAdapter {
  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    // nextString reads a JSON number as its text; for objects, arrays and other tokens it throws
    // before the scan begins.
    String stringValue = jsonReader.nextString();
    for (SourceChannel2 value : SourceChannel2.values()) {
      if (value.value.equals(stringValue)) {
        return value;
      }
    }
    throw new IllegalArgumentException(("Unexpected value '" + stringValue + "'"));
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    SourceChannel2 sourceChannel2 = (SourceChannel2) obj;
    jsonWriter.value(sourceChannel2.value);
  }
}
