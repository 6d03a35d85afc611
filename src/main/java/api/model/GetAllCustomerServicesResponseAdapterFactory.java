/*
 * Tells Gson to use GetAllCustomerServicesResponseAdapter for GetAllCustomerServicesResponse and
 * its subclasses. It returns null for any other type so Gson keeps looking.
 */
package api.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class GetAllCustomerServicesResponseAdapterFactory implements TypeAdapterFactory {
   @Override
   public final TypeAdapter create(Gson gson, TypeToken token) {
      if (!GetAllCustomerServicesResponse.class.isAssignableFrom(token.getRawType())) {
         return null;
      } else {
         TypeAdapter elementAdapter = gson.getAdapter(JsonElement.class);
         // The delegate is fetched with this factory skipped, so the default conversion runs
         // without re-entering the validating adapter.
         TypeAdapter objectAdapter = gson.getDelegateAdapter(this, TypeToken.get(GetAllCustomerServicesResponse.class));
         // nullSafe turns a JSON null into a null response before the validating read, which would
         // otherwise reject it as missing required fields.
         return (new GetAllCustomerServicesResponseAdapter(objectAdapter, elementAdapter)).nullSafe();
      }
   }
}
