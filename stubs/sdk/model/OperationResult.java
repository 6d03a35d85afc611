// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package model;

/** Outcome of an SDK operation: status 0 is success (with the session token where one was issued). */
public class OperationResult {
    public int status;
    public String token;
    public String errorCode;
    public String errorMessage;

    public boolean isSuccessful() {
        return status == 0;
    }
}
