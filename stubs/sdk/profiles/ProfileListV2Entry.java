// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package profiles;

/** One profile of a profile-status answer, copied from the server's list. */
public class ProfileListV2Entry {
    public String iccid;
    public String profileName;
    public String serviceName;
    public String eid;
    public String primaryMsisdn;
    public String primaryImsi;
    public String serviceId;
    public String profileType;
    public String pSimOrESim;
    public String deviceType;
    public String activationStatus;
    public String profileClass;
    public String serviceType;

    public ProfileListV2Entry(int unused) {
    }
}
