package api;

import errors.ErrorFactory;
import api.model.GenerateOtpResponse;
import network.ApiCallback;
import network.ApiException;

public final class OperationResultHandler implements ApiCallback {
    public final ApiClient client;
    public final ResultHandler callback;

    public OperationResultHandler(ApiClient client, ResultHandler callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        GenerateOtpResponse response = (GenerateOtpResponse)result;
        // Compared by identity against the _0 constant, which reports an error, so any other call
        // result, including null, takes the second path and hands on the response.
        if (response.getCallResult() == GenerateOtpResponse.GenerateOtpCallResult._0) {
            this.callback.onError(ErrorFactory.create("SDKERR-9", response.getError()));
            return;
        }
        this.callback.onSuccess(response);
    }

    @Override
    public final void onFailure(ApiException exception, int code) {
        exception.printStackTrace();
        String msg = ApiClient.extractErrorMessage(this.client, exception);
        this.callback.onError(ErrorFactory.create("SDKERR-9", msg));
    }
}
