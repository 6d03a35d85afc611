// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package services;

/** One service of a customer's service list. */
public class ServiceListEntry {
    public String serviceId;
    public String serviceName;
    public String deviceType;
    public String primaryMsisdn;
    public String profileType;
    public String profileName;
    public String primaryImsi;
    public String eid;
    public String iccid;
    public String activationStatus;
    public String pSimOrESim;
}
