/*
 * Tells Gson to use CustomerServiceAdapter for ServiceListObject. For every other type it returns
 * null, so Gson keeps searching its other factories.
 */
package api.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class CustomerServiceAdapterFactory implements TypeAdapterFactory {
   @Override
   public final TypeAdapter create(Gson gson, TypeToken token) {
      // isAssignableFrom also matches subclasses of ServiceListObject. The delegate below is still
      // built for ServiceListObject itself.
      if (!ServiceListObject.class.isAssignableFrom(token.getRawType())) {
         return null;
      } else {
         TypeAdapter elementAdapter = gson.getAdapter(JsonElement.class);
         // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
         // otherwise use, and there is no recursion back into CustomerServiceAdapter.
         TypeAdapter objectAdapter = gson.getDelegateAdapter(this, TypeToken.get(ServiceListObject.class));
         // nullSafe makes a JSON null read as null and a null object write as JSON null, without
         // calling read or write.
         return (new CustomerServiceAdapter(objectAdapter, elementAdapter)).nullSafe();
      }
   }
}
