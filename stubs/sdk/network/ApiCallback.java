// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package network;

/** Result of one call of the SDK's activation server API. */
public interface ApiCallback {
    void onSuccess(Object result);

    void onFailure(ApiException exception, int code);
}
