/*
 * Decides what follows an operation result. On success, the result's token becomes the auth token
 * on manager.b and the stored install runnable runs again. On failure, the response and result go
 * to ESimManager.b, and the response is then delivered to the callback.
 */
package sdk.callbacks;

import com.mellano.iot.mobile.esim.sdk.ESimManager;
import com.mellano.iot.mobile.esim.sdk.ResponseCallback;
import com.mellano.iot.mobile.esim.sdk.ws.model.activationCode.GetCodeResponse;

import api.ESimCallback;
import model.OperationResult;

public final class ActivationCodeCallback implements ESimCallback {
    public final ResponseCallback callback;
    public final InstallRequestRunnable delegate;
    public final ESimManager manager;
    public final GetCodeResponse response;

    public ActivationCodeCallback(ESimManager eSimManager, InstallRequestRunnable installRequestRunnable, GetCodeResponse getCodeResponse, ResponseCallback resultCallback) {
        this.manager = eSimManager;
        this.delegate = installRequestRunnable;
        this.response = getCodeResponse;
        this.callback = resultCallback;
    }

    @Override // api.ESimCallback
    public final void onResult(OperationResult operationResult) {
        if (operationResult.isSuccessful()) {
            // Set before delegate runs, so the token is already in place when the install request
            // is called again.
            this.manager.b.setAuthToken(operationResult.token);
            this.delegate.run();
            return;
        }
        ESimManager.b(this.response, operationResult);
        this.callback.a(this.response);
    }
}
