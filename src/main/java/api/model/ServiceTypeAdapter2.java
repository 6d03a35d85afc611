/*
 * Reads and writes ServiceType3 as its value string. On read it scans all thirteen constants for
 * an exact match and throws IllegalArgumentException otherwise.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ServiceTypeAdapter2 extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws java.io.IOException {
      String text = reader.nextString();
      ServiceType3[] values = ServiceType3.values();
      int count = values.length;

      for(int index = 0; index < count; ++index) {
         ServiceType3 candidate = values[index];
         // Because the match is case-sensitive, "5G" is rejected while "5g" yields _5G.
         if (candidate.value.equals(text)) {
            return candidate;
         }
      }

      StringBuilder message = new StringBuilder();
      message.append("Unexpected value '");
      message.append(text);
      message.append("'");
      throw new IllegalArgumentException(message.toString());
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws java.io.IOException {
      // Any value that is not a ServiceType3 fails this cast; otherwise its value string is
      // written.
      ServiceType3 type = (ServiceType3)value;
      writer.value(type.value);
   }
}
