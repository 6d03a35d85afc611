// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package network;

/** A failed call of the activation server API: the HTTP status (0 when none came) and the error body. */
public class ApiException extends Exception {
    public final int code;
    public final String errorBody;

    public ApiException(String message, int code, String errorBody) {
        super(message);
        this.code = code;
        this.errorBody = errorBody;
    }
}
