// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package sdk.request;

/** One profile of a profile-status request: a is its ICCID. */
public class ProfileRequestItem {
    public String a;
}
