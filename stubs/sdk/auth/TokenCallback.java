// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package auth;

/** Receives the answer of the SDK's login with the carrier's eSIM token. */
public interface TokenCallback {
    void onSuccess(Object result);

    void onError(Exception exception);
}
