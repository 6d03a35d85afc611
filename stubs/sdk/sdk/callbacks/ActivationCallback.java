// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package sdk.callbacks;

import com.mellano.iot.mobile.esim.sdk.ResponseCallback;
import com.mellano.iot.mobile.esim.sdk.model.ActivateResponse;

/** Receives the eUICC's result of a profile download and answers the download request with it. */
public final class ActivationCallback {
    private final ResponseCallback callback;
    private final ActivateResponse response;

    public ActivationCallback(ResponseCallback callback, ActivateResponse response) {
        this.callback = callback;
        this.response = response;
    }

    public void a(boolean downloaded, String error) {
        if (!downloaded) {
            response.f(1);
            response.d("SDKERR-3");
            response.e(error);
        }
        callback.a(response);
    }
}
