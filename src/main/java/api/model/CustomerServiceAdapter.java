/*
 * Gson adapter for ServiceListObject that puts a validation pass in front of Gson's default
 * conversion. Reading parses the input into a JsonElement tree, hands the tree to
 * ServiceListObject.validateJson, and only then converts it through the delegate. Writing builds
 * the tree through the delegate and streams it out.
 */
package api.model;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class CustomerServiceAdapter extends TypeAdapter {
   /**
    * Reads and writes raw JSON trees; the factory obtains it from Gson for JsonElement.
    */
   public final TypeAdapter elementAdapter;
   /**
    * The delegate adapter from the factory; it performs the field-by-field conversion and never
    * re-enters this adapter.
    */
   public final TypeAdapter objectAdapter;

   public CustomerServiceAdapter(TypeAdapter objectAdapter, TypeAdapter elementAdapter) {
      this.objectAdapter = objectAdapter;
      this.elementAdapter = elementAdapter;
   }

   @Override
   public final Object read(JsonReader reader) throws java.io.IOException {
      JsonElement element = (JsonElement)this.elementAdapter.read(reader);
      // Validation runs on the whole tree before any object exists, so an exception raised here
      // stops the read with nothing built.
      ServiceListObject.validateJson(element);
      return (ServiceListObject)this.objectAdapter.fromJsonTree(element);
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws java.io.IOException {
      ServiceListObject service = (ServiceListObject)value;
      // getAsJsonObject requires the delegate's tree to be a JSON object; Gson throws
      // IllegalStateException otherwise.
      this.elementAdapter.write(writer, this.objectAdapter.toJsonTree(service).getAsJsonObject());
   }
}
