/*
 * Converts TransferProfileRequest.ServiceName constants to and from JSON strings through their
 * value field.
 */
package api.model;

import api.model.TransferProfileRequest.ServiceName;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class ServiceNameAdapter extends TypeAdapter {
  @Override
  public final Object read(JsonReader jsonReader) throws IOException {
    // Matching is exact: "5G" fails and only "5g" yields _5G; on failure, the thrown message
    // quotes the text as read.
    String string = jsonReader.nextString();
    for (ServiceName serviceName : ServiceName.values()) {
      if (serviceName.value.equals(string)) {
        return serviceName;
      }
    }
    throw new IllegalArgumentException(("Unexpected value '" + string + "'"));
  }

  @Override
  public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
    ServiceName serviceName = (ServiceName) obj;
    jsonWriter.value(serviceName.value);
  }
}
