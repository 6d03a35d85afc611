/*
 * Holds the two string values of a login request's target API header and checks a raw JSON object
 * against its field rules before Gson binds it. The static sets define which keys may appear and
 * which must appear. validate applies these rules in a fixed order: unknown keys first, then
 * missing required keys, then non-primitive values. equals, hashCode and toString all use both
 * fields.
 */
package login.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


public class LoginRequestTargetAPIHeader {
    /**
     * Keys accepted by validate; any other top-level key makes it throw.
     */
    public static final HashSet knownFields;
    /**
     * Holds the same two keys as knownFields, so both fields are mandatory.
     */
    public static final HashSet requiredFields;
    @SerializedName("esimCarrierToken")
    private String esimCarrierToken;
    @SerializedName("referenceNumber")
    private String referenceNumber;

    static {
        HashSet hashSet = new HashSet();
        knownFields = hashSet;
        hashSet.add("esimCarrierToken");
        hashSet.add("referenceNumber");
        HashSet hashSet2 = new HashSet();
        requiredFields = hashSet2;
        hashSet2.add("esimCarrierToken");
        hashSet2.add("referenceNumber");
    }

    /**
     * Throws IllegalArgumentException at the first broken rule and returns normally otherwise. A
     * null argument fails at once, because requiredFields is not empty. For
     * {"esimCarrierToken":"a"}, the key scan passes and the required check then fails on
     * referenceNumber.
     */
    public static void validate(JsonObject jsonObject) {
        if (jsonObject == null) {
            if (!requiredFields.isEmpty()) {
                throw new IllegalArgumentException(("The required field(s) " + requiredFields.toString() + " in LoginRequestTargetAPIHeader is not found in the empty JSON string"));
            }
        }
        // Unknown keys are reported before missing ones, so {"x":1} names x rather than the absent
        // fields.
        for (Map.Entry entry : jsonObject.entrySet()) {
            if (!knownFields.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `LoginRequestTargetAPIHeader` properties. JSON: %s", entry.getKey(), jsonObject.toString()));
            }
        }
        // HashSet iteration order is not defined, so when both keys are missing, which one the
        // message names is not fixed.
        for (String fieldName : (HashSet<String>) requiredFields) {
            // get returns null only for an absent key; an explicit JSON null passes here as
            // JsonNull, then fails the primitive check below.
            if (jsonObject.get(fieldName) == null) {
                throw new IllegalArgumentException(("The required field `" + fieldName + "` is not found in the JSON string: " + jsonObject.toString()));
            }
        }
        JsonElement esimCarrierToken = jsonObject.get("esimCarrierToken");
        // JsonPrimitive covers strings, numbers and booleans, so 42 is accepted while objects,
        // arrays and JsonNull are rejected.
        if (!(esimCarrierToken instanceof JsonPrimitive)) {
            throw new IllegalArgumentException(("Expected the field `esimCarrierToken` to be a primitive type in the JSON string but got `" + jsonObject.get("esimCarrierToken").toString() + "`"));
        }
        JsonElement referenceNumber = jsonObject.get("referenceNumber");
        if (!(referenceNumber instanceof JsonPrimitive)) {
            throw new IllegalArgumentException(("Expected the field `referenceNumber` to be a primitive type in the JSON string but got `" + jsonObject.get("referenceNumber").toString() + "`"));
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LoginRequestTargetAPIHeader loginRequestTargetAPIHeader = (LoginRequestTargetAPIHeader) obj;
        return Objects.equals(this.esimCarrierToken, loginRequestTargetAPIHeader.esimCarrierToken) && Objects.equals(this.referenceNumber, loginRequestTargetAPIHeader.referenceNumber);
    }

    public final int hashCode() {
        return Objects.hash(new Object[]{this.esimCarrierToken, this.referenceNumber});
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class LoginRequestTargetAPIHeader {\n    esimCarrierToken: ");
        Object esimCarrierTokenText = this.esimCarrierToken;
        if (esimCarrierTokenText == null) {
            esimCarrierTokenText = "null";
        } else {
            // Multi-line values have each continuation line indented by four spaces, so they stay
            // inside the printed block.
            esimCarrierTokenText = esimCarrierTokenText.toString().replace("\n", "\n    ");
        }
        sb.append(esimCarrierTokenText);
        sb.append("\n");
        sb.append("    referenceNumber: ");
        Object referenceNumberText = this.referenceNumber;
        if (referenceNumberText == null) {
            referenceNumberText = "null";
        } else {
            referenceNumberText = referenceNumberText.toString().replace("\n", "\n    ");
        }
        sb.append(referenceNumberText);
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
