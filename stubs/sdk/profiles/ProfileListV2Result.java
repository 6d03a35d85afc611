// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package profiles;

import java.util.List;

/** The profiles of a profile-status answer. */
public class ProfileListV2Result {
    public List<ProfileListV2Entry> entries;
}
