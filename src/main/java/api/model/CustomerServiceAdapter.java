package api.model;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Runs ServiceListObject.validateJson on each tree before converting it, so bad input throws
 * before any object is built.
 */
public final class CustomerServiceAdapter extends TypeAdapter {
   public final TypeAdapter elementAdapter;
   public final TypeAdapter objectAdapter;

   public CustomerServiceAdapter(TypeAdapter objectAdapter, TypeAdapter elementAdapter) {
      this.objectAdapter = objectAdapter;
      this.elementAdapter = elementAdapter;
   }

   @Override
   public final Object c(JsonReader reader) throws MalformedJsonException, MalformedURLException, UnknownHostException {
      JsonElement element = (JsonElement)this.elementAdapter.c(reader);
      ServiceListObject.validateJson(element);
      return (ServiceListObject)this.objectAdapter.a(element);
   }

   @Override
   public final void e(JsonWriter writer, Object value) {
      ServiceListObject service = (ServiceListObject)value;
      // Writing runs no validation.
      this.elementAdapter.e(writer, this.objectAdapter.d(service).c());
   }
}
