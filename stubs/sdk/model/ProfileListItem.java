// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package model;

import com.google.gson.annotations.SerializedName;

/** One eSIM profile as the activation server lists it. */
public class ProfileListItem {
    @SerializedName("iccid") private String iccid;
    @SerializedName("profileName") private String profileName;
    @SerializedName("serviceName") private String serviceName;
    @SerializedName("eid") private String eid;
    @SerializedName("primaryMsisdn") private String primaryMsisdn;
    @SerializedName("primaryImsi") private String primaryImsi;
    @SerializedName("serviceId") private String serviceId;
    @SerializedName("profileType") private String profileType;
    @SerializedName("pSimOrESim") private String pSimOrESim;
    @SerializedName("deviceType") private String deviceType;
    @SerializedName("activationStatus") private String activationStatus;
    @SerializedName("profileClass") private String profileClass;
    @SerializedName("serviceType") private String serviceType;

    public String getIccid() { return iccid; }
    public String getProfileName() { return profileName; }
    public String getServiceName() { return serviceName; }
    public String getEid() { return eid; }
    public String getPrimaryMsisdn() { return primaryMsisdn; }
    public String getPrimaryImsi() { return primaryImsi; }
    public String getServiceId() { return serviceId; }
    public String getProfileType() { return profileType; }
    public String getPSimOrESim() { return pSimOrESim; }
    public String getDeviceType() { return deviceType; }
    public String getActivationStatus() { return activationStatus; }
    public String getProfileClass() { return profileClass; }
    public String getServiceType() { return serviceType; }
}
