// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package release;

import java.util.List;

/** The profiles that the activation server released for download. */
public class ProfileListResult {
    public List<ProfileListEntry> entries;
}
