// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package api;

/** Receives a parsed answer of the activation server, or the SDK's error result. */
public interface ResultHandler {
    void onSuccess(Object result);

    void onError(Object error);
}
