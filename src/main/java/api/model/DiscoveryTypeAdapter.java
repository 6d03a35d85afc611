/*
 * Reads and writes DiscoveryType as its value string. On read it scans the four constants for an
 * exact match and throws IllegalArgumentException otherwise.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class DiscoveryTypeAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws java.io.IOException {
      String text = reader.nextString();
      DiscoveryType[] values = DiscoveryType.values();
      int count = values.length;

      for(int index = 0; index < count; ++index) {
         DiscoveryType candidate = values[index];
         // The match is case-sensitive: "qr" is rejected and only "QR" yields QR.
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
      // Any value that is not a DiscoveryType fails this cast; for a DiscoveryType, its value
      // string is written.
      DiscoveryType type = (DiscoveryType)value;
      writer.value(type.value);
   }
}
