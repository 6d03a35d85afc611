/*
 * Holds one service entry as Gson maps it from JSON, and checks raw JSON against that shape before
 * mapping. validateJson reads the static knownFields and requiredFields sets, which are filled in
 * the static initializer. It rejects unknown keys and missing required keys, then checks each
 * field's JSON kind and the pSIMOreSIM value. equals, hashCode and toString all cover the same
 * eleven fields, and indent keeps nested multi-line values aligned in toString output.
 */
package api.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


public class ServiceListObject {
  public static final HashSet<String> knownFields;

  /**
   * JSON names that must appear as keys; validateJson rejects JSON lacking any of them.
   */
  public static final HashSet<String> requiredFields;
  @SerializedName("serviceId")
  private String serviceId;

  @SerializedName("serviceName")
  private String serviceName;

  @SerializedName("deviceType")
  private String deviceType;

  @SerializedName("primaryMsisdn")
  private String primaryMsisdn;

  @SerializedName("profileType")
  private String profileType;

  @SerializedName("profileName")
  private String profileName;

  @SerializedName("primaryImsi")
  private String primaryImsi;

  @SerializedName("eid")
  private String eid;

  @SerializedName("iccid")
  private String iccid;

  @SerializedName("activationStatus")
  private String activationStatus;

  /**
   * Deserialized as PSimOrESim; validateJson accepts only "1" or "2" for this key.
   */
  @SerializedName("pSIMOreSIM")
  private PSimOrESim pSimOrESim;

  /**
   * Compares the class exactly, so a subclass instance never equals a ServiceListObject, then
   * compares all eleven fields with null-tolerant Objects.equals.
   */
  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ServiceListObject other = (ServiceListObject) o;
    return Objects.equals(this.serviceId, other.serviceId)
        && Objects.equals(this.serviceName, other.serviceName)
        && Objects.equals(this.deviceType, other.deviceType)
        && Objects.equals(this.primaryMsisdn, other.primaryMsisdn)
        && Objects.equals(this.profileType, other.profileType)
        && Objects.equals(this.profileName, other.profileName)
        && Objects.equals(this.primaryImsi, other.primaryImsi)
        && Objects.equals(this.eid, other.eid)
        && Objects.equals(this.iccid, other.iccid)
        && Objects.equals(this.activationStatus, other.activationStatus)
        && Objects.equals(this.pSimOrESim, other.pSimOrESim);
  }

  /**
   * Hashes exactly the eleven fields equals compares, so equal objects get equal hashes.
   */
  @Override
  public final int hashCode() {
    return Objects.hash(
        new Object[] {
          this.serviceId,
          this.serviceName,
          this.deviceType,
          this.primaryMsisdn,
          this.profileType,
          this.profileName,
          this.primaryImsi,
          this.eid,
          this.iccid,
          this.activationStatus,
          this.pSimOrESim
        });
  }

  /**
   * Prints each field on its own indented line under its JSON name; the enum field shows its wire
   * string through its toString.
   */
  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ServiceListObject {").append("\n");
    sb.append("    serviceId: ")
        .append(indent(serviceId))
        .append("\n")
        .append("    serviceName: ")
        .append(indent(serviceName))
        .append("\n")
        .append("    deviceType: ")
        .append(indent(deviceType))
        .append("\n")
        .append("    primaryMsisdn: ")
        .append(indent(primaryMsisdn))
        .append("\n")
        .append("    profileType: ")
        .append(indent(profileType))
        .append("\n")
        .append("    profileName: ")
        .append(indent(profileName))
        .append("\n")
        .append("    primaryImsi: ")
        .append(indent(primaryImsi))
        .append("\n")
        .append("    eid: ")
        .append(indent(eid))
        .append("\n")
        .append("    iccid: ")
        .append(indent(iccid))
        .append("\n")
        .append("    activationStatus: ")
        .append(indent(activationStatus))
        .append("\n")
        .append("    pSIMOreSIM: ")
        .append(indent(pSimOrESim))
        .append("\n")
        .append("}");
    return sb.toString();
  }

  /**
   * Returns "null" for null, otherwise shifts continuation lines four spaces right, e.g. "a\nb"
   * becomes "a\n    b", so nested output lines up under its label.
   */
  public static String indent(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Throws IllegalArgumentException at the first rule broken and returns normally when the JSON
   * fits; it only inspects the tree and builds no object.
   */
  public static void validateJson(JsonElement jsonElement) {
    // requiredFields always holds three names, so a null element always throws here, with all
    // required names listed in the message.
    if (jsonElement == null) {
      if (!ServiceListObject.requiredFields.isEmpty()) {
        throw new IllegalArgumentException(
            String.format(
                "The required field(s) %s in ServiceListObject is not found in the empty JSON string",
                ServiceListObject.requiredFields.toString()));
      }
    }

    // getAsJsonObject throws IllegalStateException for an array or primitive, so only a JSON
    // object gets past this line.
    Set<Map.Entry<String, JsonElement>> entries = jsonElement.getAsJsonObject().entrySet();
    // check to see if the JSON string contains additional fields
    for (Map.Entry<String, JsonElement> entry : entries) {
      // Unknown keys are checked before required ones, so a misspelled "serviceID" is reported as
      // an undefined field rather than as a missing serviceId.
      if (!ServiceListObject.knownFields.contains(entry.getKey())) {
        throw new IllegalArgumentException(
            String.format(
                "The field `%s` in the JSON string is not defined in the `ServiceListObject` properties. JSON: %s",
                entry.getKey(), jsonElement.toString()));
      }
    }

    // check to make sure all required fields are present in the JSON string
    for (String requiredField : ServiceListObject.requiredFields) {
      // get returns null only for an absent key; a key set to JSON null passes this check and is
      // rejected by the primitive checks below.
      if (jsonElement.getAsJsonObject().get(requiredField) == null) {
        throw new IllegalArgumentException(
            String.format(
                "The required field `%s` is not found in the JSON string: %s",
                requiredField, jsonElement.toString()));
      }
    }
    JsonObject jsonObj = jsonElement.getAsJsonObject();
    // Required fields must be primitives: strings, numbers and booleans all pass, e.g.
    // {"serviceId": 42} is accepted, while null, an object or an array throws.
    if (!jsonObj.get("serviceId").isJsonPrimitive()) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `serviceId` to be a primitive type in the JSON string but got `%s`",
              jsonObj.get("serviceId").toString()));
    }
    if (!jsonObj.get("serviceName").isJsonPrimitive()) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `serviceName` to be a primitive type in the JSON string but got `%s`",
              jsonObj.get("serviceName").toString()));
    }
    // deviceType is the last required field; the fields after it are optional and are checked only
    // when present and not JSON null.
    if (!jsonObj.get("deviceType").isJsonPrimitive()) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `deviceType` to be a primitive type in the JSON string but got `%s`",
              jsonObj.get("deviceType").toString()));
    }
    // Optional fields may be absent or JSON null; only an object or array is rejected, e.g.
    // "primaryMsisdn": [] throws.
    if ((jsonObj.get("primaryMsisdn") != null
        && !jsonObj.get("primaryMsisdn").isJsonNull()
        && !jsonObj.get("primaryMsisdn").isJsonPrimitive())) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `primaryMsisdn` to be a primitive type in the JSON string but got `%s`",
              jsonObj.get("primaryMsisdn").toString()));
    }
    if ((jsonObj.get("profileType") != null
        && !jsonObj.get("profileType").isJsonNull()
        && !jsonObj.get("profileType").isJsonPrimitive())) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `profileType` to be a primitive type in the JSON string but got `%s`",
              jsonObj.get("profileType").toString()));
    }
    if ((jsonObj.get("profileName") != null
        && !jsonObj.get("profileName").isJsonNull()
        && !jsonObj.get("profileName").isJsonPrimitive())) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `profileName` to be a primitive type in the JSON string but got `%s`",
              jsonObj.get("profileName").toString()));
    }
    if ((jsonObj.get("primaryImsi") != null
        && !jsonObj.get("primaryImsi").isJsonNull()
        && !jsonObj.get("primaryImsi").isJsonPrimitive())) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `primaryImsi` to be a primitive type in the JSON string but got `%s`",
              jsonObj.get("primaryImsi").toString()));
    }
    if ((jsonObj.get("eid") != null
        && !jsonObj.get("eid").isJsonNull()
        && !jsonObj.get("eid").isJsonPrimitive())) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `eid` to be a primitive type in the JSON string but got `%s`",
              jsonObj.get("eid").toString()));
    }
    if ((jsonObj.get("iccid") != null
        && !jsonObj.get("iccid").isJsonNull()
        && !jsonObj.get("iccid").isJsonPrimitive())) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `iccid` to be a primitive type in the JSON string but got `%s`",
              jsonObj.get("iccid").toString()));
    }
    if ((jsonObj.get("activationStatus") != null
        && !jsonObj.get("activationStatus").isJsonNull()
        && !jsonObj.get("activationStatus").isJsonPrimitive())) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `activationStatus` to be a primitive type in the JSON string but got `%s`",
              jsonObj.get("activationStatus").toString()));
    }
    // Running this kind check first guarantees that getAsString below sees a primitive rather than
    // an object or array.
    if ((jsonObj.get("pSIMOreSIM") != null
        && !jsonObj.get("pSIMOreSIM").isJsonNull()
        && !jsonObj.get("pSIMOreSIM").isJsonPrimitive())) {
      throw new IllegalArgumentException(
          String.format(
              "Expected the field `pSIMOreSIM` to be a primitive type in the JSON string but got `%s`",
              jsonObj.get("pSIMOreSIM").toString()));
    }
    // check that the optional enum field `pSIMOreSIM` holds a known value
    if ((jsonObj.get("pSIMOreSIM") != null) && !jsonObj.get("pSIMOreSIM").isJsonNull()) {
      // getAsString turns a number into its text, so 2 and "2" both match _2, while 2.0 yields
      // "2.0" and fails.
      String jsonElementPSIMOreSIM = jsonObj.get("pSIMOreSIM").getAsString();

      boolean isPSIMOreSIMFound = false;
      // Scans the two constants in declaration order and stops at the first exact, case-sensitive
      // match.
      for (PSimOrESim t : PSimOrESim.values()) {
        if (t.value.equals(jsonElementPSIMOreSIM)) {
          isPSIMOreSIMFound = true;
          break;
        }
      }
      // Any other value, such as "3", throws with the raw text in the message.
      if (!isPSIMOreSIMFound) {
        throw new IllegalArgumentException(
            ("Unexpected value '" + jsonElementPSIMOreSIM + "'"));
      }
    }
  }

  public final String getServiceId() {
    return this.serviceId;
  }

  public final String getServiceName() {
    return this.serviceName;
  }

  public final String getDeviceType() {
    return this.deviceType;
  }

  public final String getPrimaryMsisdn() {
    return this.primaryMsisdn;
  }

  public final String getProfileType() {
    return this.profileType;
  }

  public final String getProfileName() {
    return this.profileName;
  }

  public final String getPrimaryImsi() {
    return this.primaryImsi;
  }

  public final String getEid() {
    return this.eid;
  }

  public final String getIccid() {
    return this.iccid;
  }

  public final String getActivationStatus() {
    return this.activationStatus;
  }

  public final PSimOrESim getPSimOrESim() {
    return this.pSimOrESim;
  }
  /**
   * Wire values for pSIMOreSIM, bound to ServiceStatusAdapter by annotation; toString returns the
   * bare value, so _1 prints as 1.
   */
  @JsonAdapter(ServiceStatusAdapter.class)
  public enum PSimOrESim {
    _1("1"),
    _2("2");
    public final String value;

    @Override
    public final String toString() {
      return String.valueOf(this.value);
    }

    PSimOrESim(String value) {
      this.value = value;
    }
  }

  static {
    // The static sets get their contents here rather than at declaration; knownFields receives
    // eleven names, one per serialized field.
    HashSet<String> hashSet = new HashSet<>();
    // Assigned before filling, so the adds below, made through either reference, all reach the
    // same set.
    knownFields = hashSet;
    hashSet.add("serviceId");
    ServiceListObject.knownFields.add("serviceName");
    ServiceListObject.knownFields.add("deviceType");
    ServiceListObject.knownFields.add("primaryMsisdn");
    ServiceListObject.knownFields.add("profileType");
    ServiceListObject.knownFields.add("profileName");
    ServiceListObject.knownFields.add("primaryImsi");
    ServiceListObject.knownFields.add("eid");
    ServiceListObject.knownFields.add("iccid");
    ServiceListObject.knownFields.add("activationStatus");
    ServiceListObject.knownFields.add("pSIMOreSIM");
    // Only these three names are required; every other known field is optional in validateJson.
    requiredFields = new HashSet<>();
    ServiceListObject.requiredFields.add("serviceId");
    ServiceListObject.requiredFields.add("serviceName");
    ServiceListObject.requiredFields.add("deviceType");
  }
}
