package api;

import java.util.ArrayList;
import java.util.Iterator;

import api.model.GetAllCustomerServicesResponse;
import api.model.ServiceListObject;
import network.ApiCallback;
import network.ApiException;
import services.ServiceListEntry;
import services.ServiceListResult;

public final class FetchResultHandler implements ApiCallback {
    @Override
    public final void onSuccess(Object result) {
        GetAllCustomerServicesResponse response = (GetAllCustomerServicesResponse)result;
        ServiceListResult serviceListResult = new ServiceListResult();
        serviceListResult.entries = new ArrayList();
        // getClass() throws NullPointerException when the call result is null, before the service
        // list is read.
        response.getCallResult().getClass();
        serviceListResult.entries = new ArrayList();
        Iterator iterator = response.getServiceList().iterator();

        while(iterator.hasNext()) {
            ServiceListObject service = (ServiceListObject)iterator.next();
            ServiceListEntry entry = new ServiceListEntry();
            service.getClass();
            String profileName;
            // A null pSimOrESim yields a null name instead of reading value. One entry is still
            // added per service, so the entry count always matches the service list.
            if (service.getPSimOrESim() != null) {
                profileName = service.getPSimOrESim().value;
            } else {
                profileName = null;
            }

            serviceListResult.entries.add(entry);
        }

        throw null;
    }

    @Override
    public final void onFailure(ApiException exception, int code) {
        exception.printStackTrace();
        ApiClient.extractErrorMessage((ApiClient)null, exception);
        throw null;
    }
}
