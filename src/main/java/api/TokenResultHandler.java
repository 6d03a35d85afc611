/*
 * Converts a login outcome into an OperationResult for an ESimCallback, with status 0 for success
 * and 1 for failure. Both the response path and the exception path end in one onResult call.
 */
package api;

import auth.AuthException;
import auth.TokenCallback;
import login.api.LoginResponse;
import model.OperationResult;

public final class TokenResultHandler implements TokenCallback {
    public final ESimCallback callback;

    public TokenResultHandler(TokenRequest tokenRequest, ESimCallback eSimCallback) {
        this.callback = eSimCallback;
    }

    public final void onSuccess(Object result) {
        LoginResponse loginResponse = (LoginResponse) result;

        OperationResult operationResult;
        // Only a non-null, non-empty token counts as success, so an empty string is treated like a
        // missing token.
        if (loginResponse.getToken() != null && !loginResponse.getToken().isEmpty()) {
            String token = loginResponse.getToken();
            operationResult = new OperationResult();
            operationResult.status = 0;
            operationResult.token = token;
        } else {
            // The server's message is used when it is present; otherwise a fixed text is used. The
            // server's error code is passed on even when it is null.
            String errorMessage = loginResponse.getErrorMessage() != null && !loginResponse.getErrorMessage().isEmpty() ? loginResponse.getErrorMessage() : "Authentication could not be completed (empty token)";
            String errorCode = loginResponse.getErrorCode();
            operationResult = new OperationResult();
            operationResult.status = 1;
            operationResult.errorCode = errorCode;
            operationResult.errorMessage = errorMessage;
        }

        this.callback.onResult(operationResult);
    }


    public final void onError(Exception exception) {
        exception.printStackTrace();
        String errorMessage = exception.getMessage();
        try {
            // For an AuthException its description field replaces the message. If that field is
            // null, the fallback below restores getMessage().
            if (exception instanceof AuthException) {
                errorMessage =  ((AuthException) exception).description;
            } else {
                errorMessage = exception.getMessage();
            }
        } catch (Exception e) {
        }

        errorMessage = errorMessage == null ? exception.getMessage() : errorMessage;
        OperationResult result = new OperationResult();
        result.status = 1;
        // Errors raised locally carry no error code, only a message.
        result.errorCode = null;
        result.errorMessage = errorMessage;
        this.callback.onResult(result);
    }
}
