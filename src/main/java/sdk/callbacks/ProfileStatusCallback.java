/*
 * Decides what follows an operation result for a removal. On success, the result's token becomes
 * the auth token on manager.b and the stored remove runnable runs again. On failure, the
 * profile-status response and result go to ESimManager.b, and the response is delivered to the
 * callback.
 */
package sdk.callbacks;

import com.mellano.iot.mobile.esim.sdk.ESimManager;
import com.mellano.iot.mobile.esim.sdk.ResponseCallback;
import com.mellano.iot.mobile.esim.sdk.model.GetProfileStatusResponse;

import api.ESimCallback;
import model.OperationResult;

public final class ProfileStatusCallback implements ESimCallback {
    public final ResponseCallback callback;
    public final RemoveRequestRunnable delegate;
    public final ESimManager manager;
    public final GetProfileStatusResponse response;

    public ProfileStatusCallback(ESimManager eSimManager, RemoveRequestRunnable removeRequestRunnable, GetProfileStatusResponse getProfileStatusResponse, ResponseCallback responseCallback) {
        this.manager = eSimManager;
        this.delegate = removeRequestRunnable;
        this.response = getProfileStatusResponse;
        this.callback = responseCallback;
    }

    @Override // api.ESimCallback
    public final void onResult(OperationResult operationResult) {
        if (operationResult.isSuccessful()) {
            // Set before delegate runs, so the token is already in place when the remove request
            // is called again.
            this.manager.b.setAuthToken(operationResult.token);
            this.delegate.run();
            return;
        }
        // The callback is reached only on this failure path; the success path returns before it.
        ESimManager.b(this.response, operationResult);
        this.callback.a(this.response);
    }
}
