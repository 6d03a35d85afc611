/*
 * Models one action entry of a release reply: a callResult code plus string fields for the action
 * id, status, error details, progress-bar and QR data, the ICCID, and the activation and
 * confirmation codes. Gson fills the fields from the JSON names given in @SerializedName, and
 * ActionCallResultAdapter handles the nested enum. Callers read six of the fields through getters.
 * equals and hashCode cover all seventeen fields, and toString prints each field on its own
 * indented line through toIndentedString.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Objects;

public class PrepareReleaseIccidActionResponse {
    @SerializedName("callResult")

    private ActionCallResult callResult;

    /**
     * This field and the other fields without a getter (every field except callResult, errorCode,
     * errorMessage, qrImage, iccid and activationCode) can be reached only through equals,
     * hashCode and toString.
     */
    @SerializedName("actionId")

    private String actionId;

    @SerializedName("activationStatus")

    private String activationStatus;

    @SerializedName("errorCode")

    private String errorCode;

    @SerializedName("errorMessage")

    private String errorMessage;

    @SerializedName("progressBarError")

    private String progressBarError;

    @SerializedName("progressBarTechnicalError")

    private String progressBarTechnicalError;

    @SerializedName("progressBarURL")

    private String progressBarURL;

    @SerializedName("progressBarURLPostData")

    private String progressBarURLPostData;

    /**
     * The JSON key is upper-case "QRImage" while the Java field is qrImage; matching is
     * case-sensitive, so a member spelled "qrImage" in the input would not fill this field.
     */
    @SerializedName("QRImage")

    private String qrImage;

    @SerializedName("iccid")

    private String iccid;

    @SerializedName("activationCode")

    private String activationCode;

    @SerializedName("downloadStatus")

    private String downloadStatus;

    /**
     * The same upper-case mapping applies here: the JSON keys "QRURL" and "QRURLPostData" fill
     * qrURL and qrURLPostData.
     */
    @SerializedName("QRURL")

    private String qrURL;

    @SerializedName("QRURLPostData")

    private String qrURLPostData;

    /**
     * Stored as text; a JSON number here is read by Gson's string handling as its text, so 45
     * becomes "45".
     */
    @SerializedName("progressBarPercentage")

    private String progressBarPercentage;

    @SerializedName("confirmationCode")

    private String confirmationCode;

    // Field names and required field names of the JSON model; the sets are built but not stored
    static {
        final HashSet<String> fields = new HashSet<>();
        fields.add("callResult");
        fields.add("actionId");
        fields.add("activationStatus");
        fields.add("errorCode");
        fields.add("errorMessage");
        fields.add("progressBarError");
        fields.add("progressBarTechnicalError");
        fields.add("progressBarURL");
        fields.add("progressBarURLPostData");
        fields.add("QRImage");
        fields.add("iccid");
        fields.add("activationCode");
        fields.add("downloadStatus");
        fields.add("QRURL");
        fields.add("QRURLPostData");
        fields.add("progressBarPercentage");
        fields.add("confirmationCode");
        final HashSet<String> requiredFields = new HashSet<>();
        requiredFields.add("callResult");
        requiredFields.add("actionId");
    }

    /**
     * Returns null when the JSON carried no callResult, because the field has no default value.
     */
    public final ActionCallResult getCallResult() {
        return callResult;
    }

    public final String getActivationCode() {
        return activationCode;
    }

    public final String getErrorCode() {
        return errorCode;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns the QRImage text exactly as it was received.
     */
    public final String getQrImage() {
        return qrImage;
    }

    public final String getIccid() {
        return iccid;
    }

    @Override
    public final boolean equals(final Object o) {
        // The reference check comes first, so comparing an entry with itself skips all seventeen
        // field comparisons.
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // instance, even when all fields match.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final PrepareReleaseIccidActionResponse prepareReleaseICCIDActionResponse = (PrepareReleaseIccidActionResponse) o;
        // Stops at the first field that differs; two entries whose fields are all null are equal.
        return Objects.equals(this.callResult, prepareReleaseICCIDActionResponse.callResult)
                && Objects.equals(this.actionId, prepareReleaseICCIDActionResponse.actionId)
                && Objects.equals(this.activationStatus, prepareReleaseICCIDActionResponse.activationStatus)
                && Objects.equals(this.errorCode, prepareReleaseICCIDActionResponse.errorCode)
                && Objects.equals(this.errorMessage, prepareReleaseICCIDActionResponse.errorMessage)
                && Objects.equals(this.progressBarError, prepareReleaseICCIDActionResponse.progressBarError)
                && Objects.equals(this.progressBarTechnicalError, prepareReleaseICCIDActionResponse.progressBarTechnicalError)
                && Objects.equals(this.progressBarURL, prepareReleaseICCIDActionResponse.progressBarURL)
                && Objects.equals(this.progressBarURLPostData, prepareReleaseICCIDActionResponse.progressBarURLPostData)
                && Objects.equals(this.qrImage, prepareReleaseICCIDActionResponse.qrImage)
                && Objects.equals(this.iccid, prepareReleaseICCIDActionResponse.iccid)
                && Objects.equals(this.activationCode, prepareReleaseICCIDActionResponse.activationCode)
                && Objects.equals(this.downloadStatus, prepareReleaseICCIDActionResponse.downloadStatus)
                && Objects.equals(this.qrURL, prepareReleaseICCIDActionResponse.qrURL)
                && Objects.equals(this.qrURLPostData, prepareReleaseICCIDActionResponse.qrURLPostData)
                && Objects.equals(this.progressBarPercentage, prepareReleaseICCIDActionResponse.progressBarPercentage)
                && Objects.equals(this.confirmationCode, prepareReleaseICCIDActionResponse.confirmationCode);
    }

    @Override
    public final int hashCode() {
        // Objects.hash uses all seventeen fields that equals compares, so equal entries always
        // hash alike; a null field contributes 0.
        return Objects.hash(
                this.callResult,
                this.actionId,
                this.activationStatus,
                this.errorCode,
                this.errorMessage,
                this.progressBarError,
                this.progressBarTechnicalError,
                this.progressBarURL,
                this.progressBarURLPostData,
                this.qrImage,
                this.iccid,
                this.activationCode,
                this.downloadStatus,
                this.qrURL,
                this.qrURLPostData,
                this.progressBarPercentage,
                this.confirmationCode
        );
    }

    /**
     * Returns the text "null" for null. For any other value, each line break is followed by four
     * spaces, so "a\nb" becomes "a\n    b" and nested multi-line output stays indented under its
     * field label.
     */
    public static String toIndentedString(final Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    @Override
    public final String toString() {
        // Prints each field on its own line after a four-space label; callResult prints through
        // its enum toString, for example "1" for _1.
        return "class PrepareReleaseICCIDActionResponse {\n    callResult: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.callResult) +
                "\n    actionId: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.actionId) +
                "\n    activationStatus: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.activationStatus) +
                "\n    errorCode: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.errorCode) +
                "\n    errorMessage: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.errorMessage) +
                "\n    progressBarError: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.progressBarError) +
                "\n    progressBarTechnicalError: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.progressBarTechnicalError) +
                "\n    progressBarURL: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.progressBarURL) +
                "\n    progressBarURLPostData: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.progressBarURLPostData) +
                "\n    qrImage: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.qrImage) +
                "\n    iccid: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.iccid) +
                "\n    activationCode: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.activationCode) +
                "\n    downloadStatus: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.downloadStatus) +
                "\n    QRURL: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.qrURL) +
                "\n    qrURLPostData: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.qrURLPostData) +
                "\n    progressBarPercentage: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.progressBarPercentage) +
                "\n    confirmationCode: " +
                PrepareReleaseIccidActionResponse.toIndentedString(this.confirmationCode) +
                "\n}";
    }

    /**
     * Result code for one action, carried on the wire as "0" or "1". ActionCallResultAdapter
     * converts by these value strings, and toString returns the same string.
     */
    @JsonAdapter(ActionCallResultAdapter.class)
    public enum ActionCallResult {
        _0("0"),

        _1("1");

        public final String value;

        ActionCallResult(final String value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
    }
}
