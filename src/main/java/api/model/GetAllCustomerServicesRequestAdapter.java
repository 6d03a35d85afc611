/*
 * Validates request JSON before Gson's default conversion builds a GetAllCustomerServicesRequest.
 * The JSON is parsed into a tree first. Any key outside knownFields is rejected, and customerId,
 * primaryMsisdn and primaryImsi must be absent, null or primitive. Only then is the tree handed to
 * the delegate. Writing converts through the delegate and streams the resulting object.
 */
package api.model;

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

public final class GetAllCustomerServicesRequestAdapter extends TypeAdapter {
   public final TypeAdapter elementAdapter;
   public final TypeAdapter objectAdapter;

   public GetAllCustomerServicesRequestAdapter(TypeAdapter objectAdapter, TypeAdapter elementAdapter) {
      this.objectAdapter = objectAdapter;
      this.elementAdapter = elementAdapter;
   }

   @Override
   public final Object read(JsonReader reader) throws java.io.IOException {
      // Parsing into a tree first allows the key and type checks to inspect the whole input before
      // any object is created.
      JsonElement element = (JsonElement)this.elementAdapter.read(reader);
      StringBuilder message;
      // requiredFields is empty for this model, so this branch does not throw.
      if (element == null) {
         if (!GetAllCustomerServicesRequest.requiredFields.isEmpty()) {
            message = new StringBuilder();
            message.append("The required field(s) ");
            message.append(GetAllCustomerServicesRequest.requiredFields.toString());
            message.append(" in GetAllCustomerServicesRequest is not found in the empty JSON string");
            throw new IllegalArgumentException(message.toString());
         }
      }

      // Reject any field the model does not declare
      Iterator entries = element.getAsJsonObject().entrySet().iterator();

      while(entries.hasNext()) {
         Map.Entry entry = (Map.Entry)entries.next();
         // The first unknown key aborts the read. For example, {"customerId":"c","foo":1} throws
         // naming `foo` and includes the full JSON in the message.
         if (!GetAllCustomerServicesRequest.knownFields.contains(entry.getKey())) {
            throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `GetAllCustomerServicesRequest` properties. JSON: %s", entry.getKey(), element.toString()));
         }
      }

      // JsonObject.get returns null for an absent key, which the checks below treat as allowed.
      JsonObject object = element.getAsJsonObject();
      if (object.get("customerId") != null) {
         // A string, number or boolean passes, as does an explicit null. An object or array such
         // as {"id":1} is rejected.
         if (!(object.get("customerId") instanceof JsonNull) && !(object.get("customerId") instanceof JsonPrimitive)) {
            message = new StringBuilder();
            message.append("Expected the field `customerId` to be a primitive type in the JSON string but got `");
            message.append(object.get("customerId").toString());
            message.append("`");
            throw new IllegalArgumentException(message.toString());
         }
      }

      if (object.get("primaryMsisdn") != null) {
         if (!(object.get("primaryMsisdn") instanceof JsonNull) && !(object.get("primaryMsisdn") instanceof JsonPrimitive)) {
            message = new StringBuilder();
            message.append("Expected the field `primaryMsisdn` to be a primitive type in the JSON string but got `");
            message.append(object.get("primaryMsisdn").toString());
            message.append("`");
            throw new IllegalArgumentException(message.toString());
         }
      }

      if (object.get("primaryImsi") != null) {
         if (!(object.get("primaryImsi") instanceof JsonNull) && !(object.get("primaryImsi") instanceof JsonPrimitive)) {
            message = new StringBuilder();
            message.append("Expected the field `primaryImsi` to be a primitive type in the JSON string but got `");
            message.append(object.get("primaryImsi").toString());
            message.append("`");
            throw new IllegalArgumentException(message.toString());
         }
      }

      // The delegate performs the conversion only after every check has passed.
      return (GetAllCustomerServicesRequest)this.objectAdapter.fromJsonTree(element);
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws java.io.IOException {
      GetAllCustomerServicesRequest request = (GetAllCustomerServicesRequest)value;
      // getAsJsonObject needs the delegate's tree to be a JSON object; Gson throws
      // IllegalStateException otherwise.
      this.elementAdapter.write(writer, this.objectAdapter.toJsonTree(request).getAsJsonObject());
   }
}
