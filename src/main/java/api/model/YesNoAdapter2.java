/*
 * Reads and writes YesNo2 as "yes" or "no". Any other text, including "YES" or a JSON boolean,
 * ends in an exception.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class YesNoAdapter2 extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws java.io.IOException {
      // nextString accepts string and number tokens. A JSON true or false is neither, so
      // JsonReader throws before the scan.
      String text = reader.nextString();
      YesNo2[] values = YesNo2.values();
      int count = values.length;

      for(int index = 0; index < count; ++index) {
         YesNo2 candidate = values[index];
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
      // Any value that is not a YesNo2 fails this cast; otherwise "yes" or "no" is written.
      YesNo2 yesNo = (YesNo2)value;
      writer.value(yesNo.value);
   }
}
