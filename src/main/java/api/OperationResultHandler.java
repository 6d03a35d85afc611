package api;

import errors.ErrorFactory;
import api.model.GenerateOtpResponse;
import network.ApiCallback;
import network.ApiException;

public final class OperationResultHandler implements ApiCallback {
    @Override
    public final void onSuccess(Object result) {
        GenerateOtpResponse response = (GenerateOtpResponse)result;
        // Compared by identity against the SUCCESS constant, so any other call result, including
        // null, takes the second path.
        if (response.getCallResult() == GenerateOtpResponse.GenerateOtpCallResult._0) {
            ErrorFactory.create("SDKERR-9", response.getError());
            throw null;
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
