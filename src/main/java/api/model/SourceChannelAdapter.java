/*
 * Converts SourceChannel constants to and from JSON strings, and on read it selects the constant
 * whose value equals the input exactly.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class SourceChannelAdapter extends TypeAdapter {
   @Override
   public Object read(JsonReader jsonReader) throws java.io.IOException {
      var value = jsonReader.nextString();
      for (SourceChannel enumClassInstance : SourceChannel.values()) {
         if (enumClassInstance.value.equals(value)) {
            return enumClassInstance;
         }
      }
      // No constant matched, so "es", for example, is rejected because only "ES" selects ES, and
      // the message quotes the string received.
      throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
   }

   @Override
   public void write(JsonWriter jsonWriter, Object enumClassInstance) throws java.io.IOException {
      jsonWriter.value(((SourceChannel) enumClassInstance).value);
   }
}
