/*
 * Validates response JSON in a fixed order before Gson's default conversion builds a
 * GetAllCustomerServicesResponse. The input is parsed into a tree, checked for unknown keys, then
 * for the required keys. Then callResult must be a primitive matching a CallResult value, and
 * customerId a primitive. serviceList must be an array whose elements each pass
 * ServiceListObject.validateJson. The optional error fields and carrierSpecific must be absent,
 * null or primitive. The first failed check throws IllegalArgumentException with the offending
 * content.
 */
package api.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.Map;

public final class GetAllCustomerServicesResponseAdapter extends TypeAdapter {
   public final TypeAdapter elementAdapter;
   public final TypeAdapter objectAdapter;

   public GetAllCustomerServicesResponseAdapter(TypeAdapter objectAdapter, TypeAdapter elementAdapter) {
      this.objectAdapter = objectAdapter;
      this.elementAdapter = elementAdapter;
   }

   @Override
   public final Object read(JsonReader reader) throws java.io.IOException {
      // Reading the whole input as a tree lets every check run before any object is built.
      JsonElement element = (JsonElement)this.elementAdapter.read(reader);
      StringBuilder message;
      // Because requiredFields is not empty, a null tree at this point is rejected, with a message
      // listing the three required keys.
      if (element == null) {
         if (!GetAllCustomerServicesResponse.requiredFields.isEmpty()) {
            message = new StringBuilder();
            message.append("The required field(s) ");
            message.append(GetAllCustomerServicesResponse.requiredFields.toString());
            message.append(" in GetAllCustomerServicesResponse is not found in the empty JSON string");
            throw new IllegalArgumentException(message.toString());
         }
      }

      // Reject any field the model does not declare
      Iterator iterator = element.getAsJsonObject().entrySet().iterator();

      Map.Entry entry;
      while(iterator.hasNext()) {
         entry = (Map.Entry)iterator.next();
         if (!GetAllCustomerServicesResponse.knownFields.contains(entry.getKey())) {
            throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `GetAllCustomerServicesResponse` properties. JSON: %s", entry.getKey(), element.toString()));
         }
      }

      // This presence check tests only for absent keys. An explicit "customerId": null passes here
      // but then fails the primitive check below, because JsonNull is not a JsonPrimitive.
      iterator = GetAllCustomerServicesResponse.requiredFields.iterator();

      while(iterator.hasNext()) {
         String requiredField = (String)iterator.next();
         if (element.getAsJsonObject().get(requiredField) == null) {
            message = new StringBuilder();
            message.append("The required field `");
            message.append(requiredField);
            message.append("` is not found in the JSON string: ");
            message.append(element.toString());
            throw new IllegalArgumentException(message.toString());
         }
      }

      // Unlike the optional fields, callResult accepts no JSON null: a null, object or array value
      // is rejected here.
      if (!(element.getAsJsonObject().get("callResult") instanceof JsonPrimitive)) {
         message = new StringBuilder();
         message.append("Expected the field `callResult` to be a primitive type in the JSON string but got `");
         message.append(element.getAsJsonObject().get("callResult").toString());
         message.append("`");
         throw new IllegalArgumentException(message.toString());
      } else {
         JsonObject object = element.getAsJsonObject();
         // getAsString yields the primitive's text, which is then compared with each CallResult
         // value.
         String callResult = object.get("callResult").getAsString();
         boolean found = false;
         GetAllCustomerServicesResponse.CallResult[] values = GetAllCustomerServicesResponse.CallResult.values();
         int count = values.length;
         int index = 0;

         // The loop first walks every CallResult constant and sets found on a match. Once index
         // reaches count, it runs the remaining checks and either returns or throws. For example,
         // "1" sets found at _1 and continues, while "2" leaves found false and throws "Unexpected
         // value '2'".
         while(true) {
            if (index >= count) {
               if (!found) {
                  StringBuilder unexpected = new StringBuilder();
                  unexpected.append("Unexpected value '");
                  unexpected.append(callResult);
                  unexpected.append("'");
                  throw new IllegalArgumentException(unexpected.toString());
               }

               // customerId is required and must be primitive, so explicit null and structured
               // values are rejected alike.
               if (!(object.get("customerId") instanceof JsonPrimitive)) {
                  message = new StringBuilder();
                  message.append("Expected the field `customerId` to be a primitive type in the JSON string but got `");
                  message.append(object.get("customerId").toString());
                  message.append("`");
                  throw new IllegalArgumentException(message.toString());
               }

               // serviceList must be a JSON array. A null or an object such as {"a":1} throws here
               // before any element is checked.
               if (!(object.get("serviceList") instanceof JsonArray)) {
                  message = new StringBuilder();
                  message.append("Expected the field `serviceList` to be an array in the JSON string but got `");
                  message.append(object.get("serviceList").toString());
                  message.append("`");
                  throw new IllegalArgumentException(message.toString());
               }

               JsonArray serviceList = (JsonArray)object.get("serviceList");

               // index is reused for the elements. Each element goes to
               // ServiceListObject.validateJson in order, so an exception raised there stops the
               // read at that element.
               for(index = 0; index < serviceList.size(); ++index) {
                  ServiceListObject.validateJson(serviceList.get(index));
               }

               // Optional: an absent key or explicit null passes, and only objects and arrays are
               // rejected. The same rule applies to errorMessage and carrierSpecific below.
               if (object.get("errorCode") != null && !(object.get("errorCode") instanceof JsonNull) && !(object.get("errorCode") instanceof JsonPrimitive)) {
                  message = new StringBuilder();
                  message.append("Expected the field `errorCode` to be a primitive type in the JSON string but got `");
                  message.append(object.get("errorCode").toString());
                  message.append("`");
                  throw new IllegalArgumentException(message.toString());
               }

               if (object.get("errorMessage") != null && !(object.get("errorMessage") instanceof JsonNull) && !(object.get("errorMessage") instanceof JsonPrimitive)) {
                  message = new StringBuilder();
                  message.append("Expected the field `errorMessage` to be a primitive type in the JSON string but got `");
                  message.append(object.get("errorMessage").toString());
                  message.append("`");
                  throw new IllegalArgumentException(message.toString());
               }

               if (object.get("carrierSpecific") != null && !(object.get("carrierSpecific") instanceof JsonNull) && !(object.get("carrierSpecific") instanceof JsonPrimitive)) {
                  message = new StringBuilder();
                  message.append("Expected the field `carrierSpecific` to be a primitive type in the JSON string but got `");
                  message.append(object.get("carrierSpecific").toString());
                  message.append("`");
                  throw new IllegalArgumentException(message.toString());
               }

               // Conversion is reached only after every check above has passed.
               return (GetAllCustomerServicesResponse)this.objectAdapter.fromJsonTree(element);
            }

            GetAllCustomerServicesResponse.CallResult candidate = values[index];
            if (candidate.value.equals(callResult)) {
               found = true;
            }

            ++index;
         }
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws java.io.IOException {
      GetAllCustomerServicesResponse response = (GetAllCustomerServicesResponse)value;
      // getAsJsonObject needs the delegate's tree to be a JSON object; Gson throws
      // IllegalStateException otherwise.
      this.elementAdapter.write(writer, this.objectAdapter.toJsonTree(response).getAsJsonObject());
   }
}
