// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package api;

/** A client of the activation server that sends the session token with its calls. */
public interface AuthenticatedClient {
    void setAuthToken(String token);
}
