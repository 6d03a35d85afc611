/*
 * Reads and writes ServiceListObject.PSimOrESim constants as their value strings. On read it scans
 * every constant for an exact match and throws IllegalArgumentException on unknown text.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ServiceStatusAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws java.io.IOException {
      String text = reader.nextString();
      ServiceListObject.PSimOrESim[] values = ServiceListObject.PSimOrESim.values();
      int count = values.length;

      for(int index = 0; index < count; ++index) {
         ServiceListObject.PSimOrESim candidate = values[index];
         // Comparison is exact and case-sensitive, so text differing only in letter case from a
         // constant's value is rejected.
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
      // Any value that is not a PSimOrESim fails this cast; otherwise the constant's value string
      // goes out, the inverse of read.
      ServiceListObject.PSimOrESim simType = (ServiceListObject.PSimOrESim)value;
      writer.value(simType.value);
   }
}
