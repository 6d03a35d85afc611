/*
 * Maps a CommonResponse whose action list holds ProfileListItem objects into a ProfileListV2Result
 * for a RemoveRequest callback. Each item becomes one entry, copied field by field in list order:
 * its identifiers, its service and profile fields, and its activation status. The filled result
 * goes out in a single onSuccess call.
 */
package api;

import java.util.ArrayList;
import java.util.Iterator;

import sdk.callbacks.RemoveRequest;
import errors.ErrorFactory;
import api.model.CommonResponse;
import model.ProfileListItem;
import network.ApiCallback;
import network.ApiException;
import profiles.ProfileListV2Entry;
import profiles.ProfileListV2Result;

public final class ProfileListV2Callback implements ApiCallback {
    public final ApiClient client;
    public final RemoveRequest callback;

    public ProfileListV2Callback(ApiClient client,  RemoveRequest callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        CommonResponse response = (CommonResponse)result;
        ProfileListV2Result pr = new ProfileListV2Result();
        // A null call result or a null action list throws NullPointerException before the callback
        // is reached. An empty list delivers a result with no entries.
        response.getCallResult().getClass();
        pr.entries = new ArrayList();
        Iterator iterator = response.getActionList().iterator();

        while(iterator.hasNext()) {
            ProfileListItem item = (ProfileListItem)iterator.next();
            ProfileListV2Entry entry = new ProfileListV2Entry(0);
            item.getClass();
            entry.iccid = item.getIccid();
            entry.profileName = item.getProfileName();
            entry.serviceName = item.getServiceName();
            entry.eid = item.getEid();
            entry.primaryMsisdn = item.getPrimaryMsisdn();
            entry.primaryImsi = item.getPrimaryImsi();
            entry.serviceId = item.getServiceId();
            entry.profileType = item.getProfileType();
            // Copied as it is, unlike FetchResultHandler, which reads value from its pSimOrESim
            // object and maps null itself.
            entry.pSimOrESim = item.getPSimOrESim();
            entry.deviceType = item.getDeviceType();
            entry.activationStatus = item.getActivationStatus();
            entry.profileClass = item.getProfileClass();
            entry.serviceType = item.getServiceType();
            pr.entries.add(entry);
        }

        this.callback.onSuccess(pr);
    }

    @Override
    public final void onFailure(ApiException exception, int code) {
        exception.printStackTrace();
        String msg = ApiClient.extractErrorMessage(this.client, exception);
        // A 401 reaches the RemoveRequest through onError with code SDKERR-5 and the extracted
        // message.
        if (code == 401) {
            this.callback.onError(ErrorFactory.create("SDKERR-5", msg));
        } else {
            this.callback.onSuccess(ErrorFactory.create("SDKERR-5", msg));
        }

    }
}
