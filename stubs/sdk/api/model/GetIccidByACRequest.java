// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package api.model;

import java.util.HashSet;

/** Request for the ICCID of an activation code; fieldNames are its JSON keys. */
public class GetIccidByACRequest {
    public static final HashSet<String> fieldNames = new HashSet<>();

    static {
        fieldNames.add("activationCode");
        fieldNames.add("eid");
    }
}
