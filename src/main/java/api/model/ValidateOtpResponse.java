/*
 * Response model for OTP validation, holding a "0" or "1" call result, an error string and a
 * carrier-specific string, all bound from JSON by their @SerializedName keys. Equality and hashing
 * cover all three fields, and toString prints them in an indented form that nests inside other
 * dumps.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Objects;


public class ValidateOtpResponse {
    @SerializedName("callResult")
    private ValidateCallResult callResult;

    /**
     * The JSON key is a capitalized "Error" while the field is error; binding goes by the
     * annotation, so a lowercase "error" key in JSON is not bound.
     */
    @SerializedName("Error")
    private String error;

    @SerializedName("carrierSpecific")
    private String carrierSpecific;

    static {
        HashSet hashSet = new HashSet();
        hashSet.add("callResult");
        hashSet.add("Error");
        hashSet.add("carrierSpecific");
        new HashSet().add("callResult");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because equals is final and compares getClass, a subclass instance can never equal an
        // instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ValidateOtpResponse validateOtpResponse = (ValidateOtpResponse) obj;
        return Objects.equals(this.callResult, validateOtpResponse.callResult) && Objects.equals(this.error, validateOtpResponse.error) && Objects.equals(this.carrierSpecific, validateOtpResponse.carrierSpecific);
    }

    public final ValidateCallResult getCallResult() {
        return this.callResult;
    }

    public final String getError() {
        return this.error;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.callResult, this.error, this.carrierSpecific);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("class ValidateOTPResponse {\n    callResult: ");
        ValidateCallResult validateCallResult = this.callResult;
        // str first serves as the "null" placeholder for callResult and error, and is overwritten
        // only after those two appends, so carrierSpecific falls back to "null" when absent;
        // moving the reassignment earlier would change the first two lines.
        String str = "null";
        // Uses the constant's value directly, which gives the same text as its toString.
        sb.append(validateCallResult == null ? str : String.valueOf(validateCallResult.value).replace("\n", "\n    "));
        sb.append("\n    error: ");
        String error = this.error;
        sb.append(error == null ? str : error.toString().replace("\n", "\n    "));
        sb.append("\n    carrierSpecific: ");
        String carrierSpecific = this.carrierSpecific;
        if (carrierSpecific != null) {
            str = carrierSpecific.toString().replace("\n", "\n    ");
        }
        return sb.append(str).append("\n}").toString();
    }

    @JsonAdapter(ValidateCallResultAdapter.class)
    public enum ValidateCallResult {
        _0("0"),
        _1("1");
        
        public final String value;

        ValidateCallResult(String value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
    }
}
