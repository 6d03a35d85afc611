/*
 * Converts GetAllCustomerServicesResponse.CallResult constants to and from JSON strings. It
 * matches on each constant's value field rather than its Java name, so the constant _1 travels as
 * "1".
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class CallResultAdapter3 extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws java.io.IOException {
      // JsonReader.nextString accepts a JSON string or number token and returns its text, so both
      // "1" and 1 reach the comparison below as "1".
      String text = reader.nextString();
      GetAllCustomerServicesResponse.CallResult[] values = GetAllCustomerServicesResponse.CallResult.values();
      int count = values.length;

      for(int index = 0; index < count; ++index) {
         GetAllCustomerServicesResponse.CallResult candidate = values[index];
         // Matching is exact and case-sensitive: with constants "0" and "1", text "1" returns _1,
         // while "01" or "2" falls through to the exception.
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
      // Any value that is not a CallResult fails this cast with a ClassCastException before
      // anything is written.
      GetAllCustomerServicesResponse.CallResult result = (GetAllCustomerServicesResponse.CallResult)value;
      writer.value(result.value);
   }
}
