/*
 * Turns a release-preparation response into a ProfileListResult with one ProfileListEntry per
 * action, in list order. Each entry holds that action's error code and message, ICCID, activation
 * code and QR image. Errors for single actions are copied into the entries rather than raised, so
 * one onSuccess call carries every action's outcome.
 */
package api;

import java.util.ArrayList;
import java.util.Iterator;

import errors.ErrorFactory;
import api.model.PrepareReleaseIccidActionResponse;
import api.model.PrepareReleaseIccidResponse;
import network.ApiCallback;
import network.ApiException;
import release.ProfileListEntry;
import release.ProfileListResult;

public final class ProfileListCallback implements ApiCallback {
    public final ApiClient client;
    public final ResultHandler callback;

    public ProfileListCallback(ApiClient client, ResultHandler callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        PrepareReleaseIccidResponse response = (PrepareReleaseIccidResponse)result;
        ProfileListResult pr = new ProfileListResult();
        // The getClass() calls here and on each action and its call result only throw
        // NullPointerException on a null value. The call results are otherwise unused.
        response.getCallResult().getClass();
        pr.entries = new ArrayList();
        Iterator iterator = response.getActionList().iterator();

        while(iterator.hasNext()) {
            PrepareReleaseIccidActionResponse action = (PrepareReleaseIccidActionResponse)iterator.next();
            ProfileListEntry entry = new ProfileListEntry();
            action.getClass();
            action.getCallResult().getClass();
            entry.errorCode = action.getErrorCode();
            entry.errorMessage = action.getErrorMessage();
            entry.iccid = action.getIccid();
            entry.activationCode = action.getActivationCode();
            entry.qrImage = action.getQrImage();
            pr.entries.add(entry);
        }

        this.callback.onSuccess(pr);
    }

    @Override
    public final void onFailure(ApiException exception, int code) {
        exception.printStackTrace();
        String msg = ApiClient.extractErrorMessage(this.client, exception);
        // An HTTP 401 is reported through onError with code SDKERR-2 and the extracted message.
        if (code == 401) {
            this.callback.onError(ErrorFactory.create("SDKERR-2", msg));
        } else {
            this.callback.onSuccess(ErrorFactory.create("SDKERR-2", msg));
        }

    }
}
