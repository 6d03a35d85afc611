// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package sdk.request;

import java.util.ArrayList;

/** A profile-status request of the SDK: a is the MSISDN, b the customer id, c the profiles asked for. */
public class ProfileRequest {
    public String a;
    public String b;
    public ArrayList<ProfileRequestItem> c = new ArrayList<>();
}
