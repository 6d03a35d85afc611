/*
 * Maps ChannelType3 constants to and from their value strings for Gson. read scans the constants
 * and matches case-sensitively, throwing IllegalArgumentException that names the text when nothing
 * matches; write casts its argument to ChannelType3.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class ChannelTypeAdapter2 extends TypeAdapter {
  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    String string = jsonReader.nextString();
    for (ChannelType3 type : ChannelType3.values()) {
      if (type.value.equals(string)) {
        return type;
      }
    }
    throw new IllegalArgumentException(("Unexpected value '" + string + "'"));
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    ChannelType3 channelType3 = (ChannelType3) obj;
    jsonWriter.value(channelType3.value);
  }
}
