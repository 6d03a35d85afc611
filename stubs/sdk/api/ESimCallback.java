// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package api;

import model.OperationResult;

/** Receives the result of an SDK operation. */
public interface ESimCallback {
    void onResult(OperationResult operationResult);
}
