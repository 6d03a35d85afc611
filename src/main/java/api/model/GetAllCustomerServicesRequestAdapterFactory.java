/*
 * Tells Gson to use GetAllCustomerServicesRequestAdapter for GetAllCustomerServicesRequest and its
 * subclasses. It returns null for any other type so Gson tries its other factories.
 */
package api.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class GetAllCustomerServicesRequestAdapterFactory implements TypeAdapterFactory {
   @Override
   public final TypeAdapter create(Gson gson, TypeToken token) {
      if (!GetAllCustomerServicesRequest.class.isAssignableFrom(token.getRawType())) {
         return null;
      } else {
         TypeAdapter elementAdapter = gson.getAdapter(JsonElement.class);
         // The delegate comes from getDelegateAdapter with this factory skipped, so it performs
         // the default conversion without looping back here.
         TypeAdapter objectAdapter = gson.getDelegateAdapter(this, TypeToken.get(GetAllCustomerServicesRequest.class));
         // nullSafe maps JSON null to a null request, and a null request to JSON null, without
         // entering the validating read.
         return (new GetAllCustomerServicesRequestAdapter(objectAdapter, elementAdapter)).nullSafe();
      }
   }
}
