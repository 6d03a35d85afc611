// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package sdk.callbacks;

import com.mellano.iot.mobile.esim.sdk.ESimManager;
import com.mellano.iot.mobile.esim.sdk.ResponseCallback;
import com.mellano.iot.mobile.esim.sdk.model.GetProfileStatusResponse;

import model.OperationResult;
import profiles.ProfileListV2Entry;
import profiles.ProfileListV2Result;
import sdk.request.ProfileRequest;

/**
 * A profile-status request: held back until the SDK has logged in again, and then the receiver of the
 * server's profile list, which it turns into the status of the requested profile.
 */
public final class RemoveRequest {
    public final ESimManager manager;
    public final ProfileRequest params;
    public final ResponseCallback callback;

    public RemoveRequest(ESimManager manager, ProfileRequest params, ResponseCallback callback) {
        this.manager = manager;
        this.params = params;
        this.callback = callback;
    }

    public void onSuccess(Object result) {
        GetProfileStatusResponse response = new GetProfileStatusResponse();
        if (result instanceof OperationResult) {
            ESimManager.b(response, (OperationResult) result);
        } else {
            // The server answers the profiles asked for in the order asked; this request asks for one.
            java.util.List<ProfileListV2Entry> entries = ((ProfileListV2Result) result).entries;
            if (entries.isEmpty()) {
                response.f(1);
                response.d("SDKERR-7");
                response.e("No profile " + (params.c.isEmpty() ? null : params.c.get(0).a));
            } else {
                response.f(0);
                response.setStatus(entries.get(0).activationStatus);
            }
        }
        callback.a(response);
    }

    public void onError(Object error) {
        GetProfileStatusResponse response = new GetProfileStatusResponse();
        ESimManager.b(response, (OperationResult) error);
        callback.a(response);
    }
}
