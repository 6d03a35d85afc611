/*
 * Models a JSON reply that holds a callResult code, an error text under the JSON key "Error", and
 * a carrierSpecific string. OtpCallResultAdapter maps the nested GenerateOtpCallResult enum.
 * equals, hashCode and toString cover all three fields, while getters exist only for callResult
 * and error.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Objects;

public class GenerateOtpResponse {
    @SerializedName("callResult")

    private GenerateOtpCallResult callResult;

    /**
     * The JSON key is capitalised and Gson matches names case-sensitively, so a lowercase "error"
     * member in the input would not fill this field.
     */
    @SerializedName("Error")

    private String error;

    /**
     * No getter exposes this field; it is used only in equals, hashCode and toString.
     */
    @SerializedName("carrierSpecific")

    private String carrierSpecific;

    // Field names and required field names of the JSON model; the sets are built but not stored
    static {
        final HashSet<String> fields = new HashSet<>();
        fields.add("callResult");
        fields.add("Error");
        fields.add("carrierSpecific");
        final HashSet<String> requiredFields = new HashSet<>();
        requiredFields.add("callResult");
    }

    public final GenerateOtpCallResult getCallResult() {
        return callResult;
    }

    public final String getError() {
        return error;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        // Compares field by field with Objects.equals, so two responses that both lack an error
        // can still be equal.
        final GenerateOtpResponse generateOTPResponse = (GenerateOtpResponse) o;
        return Objects.equals(this.callResult, generateOTPResponse.callResult)
                && Objects.equals(this.error, generateOTPResponse.error)
                && Objects.equals(this.carrierSpecific, generateOTPResponse.carrierSpecific);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.callResult, this.error, this.carrierSpecific);
    }

    @Override
    public final String toString() {
        // Null fields print as "null"; a line break inside error, such as "a\nb", prints as "a\n
        // b" so the text stays under its label.
        return "class GenerateOTPResponse {\n    callResult: " +
                (
                        this.callResult == null ? "null" : String.valueOf(this.callResult.value).replace("\n", "\n    ")
                ) +
                "\n    error: " +
                (
                        this.error == null ? "null" : this.error.toString().replace("\n", "\n    ")
                ) +
                "\n    carrierSpecific: " +
                (
                        this.carrierSpecific == null ? "null" : this.carrierSpecific.toString().replace("\n", "\n    ")
                ) +
                "\n}";
    }

    @JsonAdapter(OtpCallResultAdapter.class)
    public enum GenerateOtpCallResult {
        _0("0"),

        _1("1");

        public final String value;

        GenerateOtpCallResult(final String value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
    }
}
