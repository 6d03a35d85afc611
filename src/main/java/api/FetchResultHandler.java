/*
 * Adapts the response to a request for all customer services into a ServiceListResult for a
 * ResultHandler. On success it walks the service list in order, copies each service's fields into
 * a new ServiceListEntry, then delivers the whole list in one onSuccess call. On failure it logs
 * the stack trace and passes on an error built from ApiClient.extractErrorMessage with no error
 * code.
 */
package api;

import java.util.ArrayList;
import java.util.Iterator;

import errors.ErrorFactory;
import api.model.GetAllCustomerServicesResponse;
import api.model.ServiceListObject;
import network.ApiCallback;
import network.ApiException;
import services.ServiceListEntry;
import services.ServiceListResult;

public final class FetchResultHandler implements ApiCallback {
    public final ApiClient client;
    public final ResultHandler callback;

    public FetchResultHandler(ApiClient client, ResultHandler callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        GetAllCustomerServicesResponse response = (GetAllCustomerServicesResponse)result;
        ServiceListResult serviceListResult = new ServiceListResult();
        serviceListResult.entries = new ArrayList();
        // This is only a null check: getClass() throws NullPointerException when the call result
        // is null, and the call result does not otherwise change the outcome.
        response.getCallResult().getClass();
        serviceListResult.entries = new ArrayList();
        // A null service list throws here before the callback is reached. An empty list delivers a
        // result with no entries.
        Iterator iterator = response.getServiceList().iterator();

        while(iterator.hasNext()) {
            ServiceListObject service = (ServiceListObject)iterator.next();
            ServiceListEntry entry = new ServiceListEntry();
            // A null service fails here rather than producing an empty entry.
            service.getClass();
            entry.serviceId = service.getServiceId();
            entry.serviceName = service.getServiceName();
            entry.deviceType = service.getDeviceType();
            entry.primaryMsisdn = service.getPrimaryMsisdn();
            entry.profileType = service.getProfileType();
            entry.profileName = service.getProfileName();
            entry.primaryImsi = service.getPrimaryImsi();
            entry.eid = service.getEid();
            entry.iccid = service.getIccid();
            entry.activationStatus = service.getActivationStatus();
            // A null pSimOrESim leaves the entry's pSimOrESim null instead of reading value. One
            // entry is still added per service, so the entry count always matches the service list.
            if (service.getPSimOrESim() != null) {
                entry.pSimOrESim = service.getPSimOrESim().value;
            } else {
                entry.pSimOrESim = null;
            }

            serviceListResult.entries.add(entry);
        }

        this.callback.onSuccess(serviceListResult);
    }

    @Override
    public final void onFailure(ApiException exception, int code) {
        exception.printStackTrace();
        String msg = ApiClient.extractErrorMessage(this.client, exception);
        // The error code is null and the HTTP code argument is not used, unlike the profile list
        // callbacks, which check for 401.
        this.callback.onError(ErrorFactory.create(null, msg));
    }
}
