// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package auth;

/** A refused login; description is the server's reason. */
public class AuthException extends Exception {
    public final String description;

    public AuthException(String description) {
        super(description);
        this.description = description;
    }
}
