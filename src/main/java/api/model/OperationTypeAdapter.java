/*
 * Reads and writes OrderAction constants as their value strings. On read it scans all constants
 * for an exact, case-sensitive match and throws IllegalArgumentException when none matches.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class OperationTypeAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws java.io.IOException {
      String text = reader.nextString();
      OrderAction[] values = OrderAction.values();
      int count = values.length;

      for(int index = 0; index < count; ++index) {
         OrderAction candidate = values[index];
         // The first constant whose value equals the text is returned; no other OrderAction
         // constant is examined after a match.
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
      // Any value that is not an OrderAction fails this cast; for an OrderAction, its value string
      // is written.
      OrderAction action = (OrderAction)value;
      writer.value(action.value);
   }
}
