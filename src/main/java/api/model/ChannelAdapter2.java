/*
 * Converts TransferProfileRequest.Channel2 constants to and from JSON strings; read and write both
 * go through each constant's value field, so a written value reads back as the same constant.
 */
package api.model;

import api.model.TransferProfileRequest.Channel2;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class ChannelAdapter2 extends TypeAdapter {
  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    String stringValue = jsonReader.nextString();
    for (Channel2 value : Channel2.values()) {
      // Exact, case-sensitive match: "selfservice" does not yield SELFSERVICE, only "selfService"
      // does.
      if (value.value.equals(stringValue)) {
        return value;
      }
    }
    throw new IllegalArgumentException(("Unexpected value '" + stringValue + "'"));
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    Channel2 channel2 = (Channel2) obj;
    jsonWriter.value(channel2.value);
  }
}
