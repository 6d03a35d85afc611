/*
 * Reads and writes ChannelSource as its value string. On read it scans every constant for an exact
 * match and throws IllegalArgumentException when none matches.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class ChannelSourceAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws java.io.IOException {
      String text = reader.nextString();
      ChannelSource[] values = ChannelSource.values();
      int count = values.length;

      // This is a linear scan over all ten constants; the first constant whose value equals the
      // text wins, and the values are distinct.
      for(int index = 0; index < count; ++index) {
         ChannelSource candidate = values[index];
         // Comparison is case-sensitive, so "SelfService" does not match SELFSERVICE, whose value
         // is "selfService", and is rejected.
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
      ChannelSource source = (ChannelSource)value;
      // Writes the value string, the inverse of read, so a write followed by a read returns the
      // same constant.
      writer.value(source.value);
   }
}
