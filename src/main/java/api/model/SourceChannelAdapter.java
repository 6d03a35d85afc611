package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import p.MessageFormatter;

public final class SourceChannelAdapter extends TypeAdapter {
   @Override
   public Object read(JsonReader jsonReader) {
      // The match is exact and case-sensitive against each constant's value, not its name. A null
      // or unknown value throws.
      var value = jsonReader.K();
      for (SourceChannel enumClassInstance : SourceChannel.values()) {
         if (enumClassInstance.value.equals(value)) {
            return enumClassInstance;
         }
      }
      throw new IllegalArgumentException(MessageFormatter.format("Unexpected value '", value, "'"));
   }

   @Override
   public void write(JsonWriter jsonWriter, Object enumClassInstance) {
      // Writes the wire value, e.g. SELFSERVICE as "selfService".
      jsonWriter.D(((SourceChannel) enumClassInstance).value);
   }
}
