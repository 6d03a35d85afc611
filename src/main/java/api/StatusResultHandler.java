package api;

import errors.ErrorFactory;
import api.model.TransferProfileResponse;
import network.ApiCallback;
import network.ApiException;

public final class StatusResultHandler implements ApiCallback {
    @Override
    public final void onSuccess(Object result) {
        TransferProfileResponse response = (TransferProfileResponse)result;
        String status;
        if (response.getCallResult() == TransferProfileResponse.TransferCallResult._0) {
            status = response.getErrorCode();
            ErrorFactory.create(status, response.getErrorDescription());
            throw null;
        }
        // getCallResult() must be non-null here, since any result other than SUCCESS, including
        // null, reaches this read of value.
        status = response.getCallResult().value;
        throw null;
    }

    @Override
    public final void onFailure(ApiException exception, int code) {
        exception.printStackTrace();
        ApiClient.extractErrorMessage((ApiClient)null, exception);
        throw null;
    }
}
