// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package release;

/** One released eSIM profile of a prepare-release answer. */
public class ProfileListEntry {
    public String errorCode;
    public String errorMessage;
    public String iccid;
    public String activationCode;
    public String qrImage;
}
