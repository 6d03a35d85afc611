/*
 * Reports a profile transfer response to a ResultHandler. The _0 call result becomes an error that
 * carries the response's own error code and description, and every other result hands the call
 * result's value string to onSuccess.
 */
package api;

import errors.ErrorFactory;
import api.model.TransferProfileResponse;
import network.ApiCallback;
import network.ApiException;

public final class StatusResultHandler implements ApiCallback {
    public final ApiClient client;
    public final ResultHandler callback;

    public StatusResultHandler(ApiClient client, ResultHandler callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        TransferProfileResponse response = (TransferProfileResponse)result;
        String status;
        // This is an identity comparison against the enum constant. The server's error code
        // becomes the ErrorFactory code here, while transport failures carry null.
        if (response.getCallResult() == TransferProfileResponse.TransferCallResult._0) {
            status = response.getErrorCode();
            this.callback.onError(ErrorFactory.create(status, response.getErrorDescription()));
            return;
        }
        // getCallResult() must be non-null here, since any result other than _0, including null,
        // reaches this read of value.
        status = response.getCallResult().value;
        this.callback.onSuccess(status);
    }

    @Override
    public final void onFailure(ApiException exception, int code) {
        exception.printStackTrace();
        String msg = ApiClient.extractErrorMessage(this.client, exception);
        this.callback.onError(ErrorFactory.create(null, msg));
    }
}
