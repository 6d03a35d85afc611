/*
 * Response model for a profile-transfer call, holding a "0" or "1" call result, identifiers, a QR
 * image, error details and a carrier-specific string. The class never assigns its fields, so their
 * values come only from JSON binding through the @SerializedName keys. Equality, hashing and
 * toString all cover the same seven fields, while only the call result and the two error fields
 * have getters.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Objects;

public class TransferProfileResponse {
    @SerializedName("callResult")
    private TransferCallResult callResult;

    @SerializedName("iccid")
    private String iccid;

    /**
     * The JSON key is "QRImage" while the field is qrImage, so renaming either side needs the
     * annotation kept in step.
     */
    @SerializedName("QRImage")
    private String qrImage;

    @SerializedName("activationCode")
    private String activationCode;

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorDescription")
    private String errorDescription;

    @SerializedName("carrierSpecific")
    private String carrierSpecific;

    static {
        HashSet hashSet = new HashSet();
        hashSet.add("callResult");
        hashSet.add("iccid");
        hashSet.add("QRImage");
        hashSet.add("activationCode");
        hashSet.add("errorCode");
        hashSet.add("errorDescription");
        hashSet.add("carrierSpecific");
        HashSet hashSet2 = new HashSet();
        hashSet2.add("callResult");
        hashSet2.add("iccid");
        hashSet2.add("QRImage");
        hashSet2.add("activationCode");
    }

    /**
     * Returns "null" for a null argument and otherwise indents each continuation line by four
     * spaces, so "a\nb" becomes "a\n    b" and nested blocks stay aligned in toString.
     */
    public static String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because equals is final and compares getClass rather than using instanceof, a subclass
        // instance never equals a TransferProfileResponse, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TransferProfileResponse transferProfileResponse = (TransferProfileResponse) obj;
        return Objects.equals(this.callResult, transferProfileResponse.callResult) && Objects.equals(this.iccid, transferProfileResponse.iccid) && Objects.equals(this.qrImage, transferProfileResponse.qrImage) && Objects.equals(this.activationCode, transferProfileResponse.activationCode) && Objects.equals(this.errorCode, transferProfileResponse.errorCode) && Objects.equals(this.errorDescription, transferProfileResponse.errorDescription) && Objects.equals(this.carrierSpecific, transferProfileResponse.carrierSpecific);
    }

    /**
     * Null when the JSON omitted callResult or set it to null.
     */
    public final TransferCallResult getCallResult() {
        return this.callResult;
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorDescription() {
        return this.errorDescription;
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares, so equal objects get equal hash codes.
        return Objects.hash(this.callResult, this.iccid, this.qrImage, this.activationCode, this.errorCode, this.errorDescription, this.carrierSpecific);
    }

    @Override
    public final String toString() {
        // Builds a multi-line dump with one indented "name: value" line per field, and null fields
        // print as null.
        StringBuilder sb = new StringBuilder("class TransferProfileResponse {\n    callResult: ");
        sb.append(toIndentedString(this.callResult));
        sb.append("\n    iccid: ");
        sb.append(toIndentedString(this.iccid));
        sb.append("\n    qrImage: ");
        sb.append(toIndentedString(this.qrImage));
        sb.append("\n    activationCode: ");
        sb.append(toIndentedString(this.activationCode));
        sb.append("\n    errorCode: ");
        sb.append(toIndentedString(this.errorCode));
        sb.append("\n    errorDescription: ");
        sb.append(toIndentedString(this.errorDescription));
        sb.append("\n    carrierSpecific: ");
        sb.append(toIndentedString(this.carrierSpecific));
        sb.append("\n}");
        return sb.toString();
    }

    /**
     * Call result carried as "0" or "1" in JSON, with CallResultAdapter converting it in both
     * directions.
     */
    @JsonAdapter(CallResultAdapter.class)
    public enum TransferCallResult {
        _0("0"),
        _1("1");
        
        public final String value;

        TransferCallResult(String value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
    }
}
