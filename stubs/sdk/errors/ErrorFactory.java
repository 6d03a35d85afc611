// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package errors;

import model.OperationResult;

/** Builds the SDK's error result from an SDK error code ("SDKERR-n" or a server code) and a message. */
public final class ErrorFactory {
    private ErrorFactory() {
    }

    public static OperationResult create(String errorCode, String errorMessage) {
        OperationResult result = new OperationResult();
        result.status = 1;
        result.errorCode = errorCode;
        result.errorMessage = errorMessage;
        return result;
    }
}
