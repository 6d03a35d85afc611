/*
 * Holds a profile-transfer request body for Gson: fifteen fields mapped by @SerializedName, two of
 * them enums converted through ServiceNameAdapter and ChannelAdapter2. equals, hashCode and
 * toString all run over the same fifteen fields, and indent keeps multi-line values aligned in the
 * printed form.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Objects;

public class TransferProfileRequest {
  /**
   * The plain String fields take whatever text Gson reads; no format is checked on them here.
   */
  @SerializedName("organizationId")
  private String organizationId;

  @SerializedName("customerId")
  private String customerId;

  @SerializedName("primaryMsisdn")
  private String primaryMsisdn;

  @SerializedName("primaryImsi")
  private String primaryImsi;

  /**
   * Read and written as one of ServiceName's value strings; any other text makes
   * ServiceNameAdapter throw IllegalArgumentException.
   */
  @SerializedName("serviceName")
  private ServiceName serviceName;

  @SerializedName("deviceType")
  private String deviceType;

  /**
   * Kept as a String; Gson's string reading also turns a JSON true or 12 into "true" or "12".
   */
  @SerializedName("submitOrder")
  private String submitOrder;

  @SerializedName("iccid")
  private String iccid;

  @SerializedName("profileType")
  private String profileType;

  /**
   * Uses Channel2, not ChannelType3 or SourceChannel2, even though all three share the same
   * strings; ChannelAdapter2 accepts only Channel2.
   */
  @SerializedName("channel")
  private Channel2 channel;

  @SerializedName("sendEmail")
  private String sendEmail;

  /**
   * Typed Object, so on reading Gson fills it with its generic tree of maps, lists and primitives,
   * and on writing it serializes whatever runtime type the field holds.
   */
  @SerializedName("carrierSpecific")
  private Object carrierSpecific;

  @SerializedName("currentEid")
  private String currentEid;

  @SerializedName("newEid")
  private String newEid;

  @SerializedName("forceNewIccid")
  private String forceNewIccid;

  /**
   * Requires the exact same class and compares all fifteen fields with Objects.equals;
   * carrierSpecific is compared by its own equals, so two maps with equal entries match.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TransferProfileRequest other = (TransferProfileRequest) o;
    return Objects.equals(this.organizationId, other.organizationId)
        && Objects.equals(this.customerId, other.customerId)
        && Objects.equals(this.primaryMsisdn, other.primaryMsisdn)
        && Objects.equals(this.primaryImsi, other.primaryImsi)
        && Objects.equals(this.serviceName, other.serviceName)
        && Objects.equals(this.deviceType, other.deviceType)
        && Objects.equals(this.submitOrder, other.submitOrder)
        && Objects.equals(this.iccid, other.iccid)
        && Objects.equals(this.profileType, other.profileType)
        && Objects.equals(this.channel, other.channel)
        && Objects.equals(this.sendEmail, other.sendEmail)
        && Objects.equals(this.carrierSpecific, other.carrierSpecific)
        && Objects.equals(this.currentEid, other.currentEid)
        && Objects.equals(this.newEid, other.newEid)
        && Objects.equals(this.forceNewIccid, other.forceNewIccid);
  }

  /**
   * Hashes exactly the fields equals compares, so equal requests hash alike.
   */
  @Override
  public final int hashCode() {
    return Objects.hash(
        new Object[] {
          this.organizationId,
          this.customerId,
          this.primaryMsisdn,
          this.primaryImsi,
          this.serviceName,
          this.deviceType,
          this.submitOrder,
          this.iccid,
          this.profileType,
          this.channel,
          this.sendEmail,
          this.carrierSpecific,
          this.currentEid,
          this.newEid,
          this.forceNewIccid
        });
  }

  /**
   * Labels each line with the field's JSON name; the enums print their wire values, e.g. _5G shows
   * as 5g.
   */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TransferProfileRequest {").append("\n");
    sb.append("    organizationId: ")
        .append(indent(organizationId))
        .append("\n")
        .append("    customerId: ")
        .append(indent(customerId))
        .append("\n")
        .append("    primaryMsisdn: ")
        .append(indent(primaryMsisdn))
        .append("\n")
        .append("    primaryImsi: ")
        .append(indent(primaryImsi))
        .append("\n")
        .append("    serviceName: ")
        .append(indent(serviceName))
        .append("\n")
        .append("    deviceType: ")
        .append(indent(deviceType))
        .append("\n")
        .append("    submitOrder: ")
        .append(indent(submitOrder))
        .append("\n")
        .append("    iccid: ")
        .append(indent(iccid))
        .append("\n")
        .append("    profileType: ")
        .append(indent(profileType))
        .append("\n")
        .append("    channel: ")
        .append(indent(channel))
        .append("\n")
        .append("    sendEmail: ")
        .append(indent(sendEmail))
        .append("\n")
        .append("    carrierSpecific: ")
        .append(indent(carrierSpecific))
        .append("\n")
        .append("    currentEid: ")
        .append(indent(currentEid))
        .append("\n")
        .append("    newEid: ")
        .append(indent(newEid))
        .append("\n")
        .append("    forceNewIccid: ")
        .append(indent(forceNewIccid))
        .append("\n")
        .append("}");
    return sb.toString();
  }

  /**
   * Returns "null" for null and otherwise shifts each continuation line four spaces right, so a
   * multi-line carrierSpecific stays under its label.
   */
  public static String indent(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Each constant carries its exact JSON string; matching is case-sensitive, so "VoLte" fails
   * while "VoLTE" yields VOLTE.
   */
  @JsonAdapter(ServiceNameAdapter.class)
  public enum ServiceName {
    MULTISIM("MultiSIM"),
    SA("SA"),
    STANDALONESECONDARY("StandAloneSecondary"),
    STANDALONE("StandAlone"),
    M2MBULK("M2Mbulk"),
    EMPLOYEETRAVEL("employeeTravel"),
    PROFILESTATUS("profileStatus"),
    VOWIFI("VoWiFi"),
    NONSIMVOWIFI("nonSIMVoWiFi"),
    VOLTE("VoLTE"),
    _5G("5g"),
    REPLACESIM("replaceSIM"),
    REPLACESIMPRIMARY("replaceSIMPrimary");

    /**
     * The wire string, read by both toString and ServiceNameAdapter.
     */
    public final String value;

    @Override
    public final String toString() {
      return String.valueOf(this.value);
    }

    ServiceName(String value) {
      this.value = value;
    }
  }

  /**
   * Same ten strings as ChannelType3 and SourceChannel2, but a separate type bound to
   * ChannelAdapter2.
   */
  @JsonAdapter(ChannelAdapter2.class)
  public enum Channel2 {
    MDM("MDM"),
    SELFSERVICE("selfService"),
    POS("POS"),
    CARRIERAPP("carrierApp"),
    OEMAPP("OEMApp"),
    ENTERPRISECLIENT("enterpriseClient"),
    BSS("BSS"),
    CARRIERPORTAL("CarrierPortal"),
    POSBULK("POSBULK"),
    ES("ES");

    /**
     * Set once per constant by the constructor; both toString and ChannelAdapter2 read it.
     */
    public final String value;

    @Override
    public final String toString() {
      return String.valueOf(this.value);
    }

    Channel2(String value) {
      this.value = value;
    }
  }

  static {
    HashSet hashSet = new HashSet();
    hashSet.add("organizationId");
    hashSet.add("customerId");
    hashSet.add("primaryMsisdn");
    hashSet.add("primaryImsi");
    hashSet.add("serviceName");
    hashSet.add("deviceType");
    hashSet.add("submitOrder");
    hashSet.add("iccid");
    hashSet.add("profileType");
    hashSet.add("channel");
    hashSet.add("sendEmail");
    hashSet.add("carrierSpecific");
    hashSet.add("currentEid");
    hashSet.add("newEid");
    hashSet.add("forceNewIccid");
    HashSet hashSet2 = new HashSet();
    hashSet2.add("serviceName");
    hashSet2.add("deviceType");
    hashSet2.add("iccid");
    hashSet2.add("channel");
  }
}
