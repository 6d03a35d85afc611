/*
 * Gson-bound model of a login reply: a call result code, an optional token, and an optional error
 * code and message. LoginResponseTypeAdapter reads the static knownFields and requiredFields sets
 * to reject unknown keys and to demand callResult before binding. CallResult maps the wire codes
 * "0" and "1" to constants and is converted by CallResultTypeAdapter. Only token and the error
 * fields have getters; equals, hashCode and toString cover all four fields.
 */
package login.api;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Objects;

public class LoginResponse {
    public static final HashSet knownFields;
    public static final HashSet requiredFields;
    @SerializedName("callResult")
    private CallResult callResult;
    @SerializedName("token")
    private String token;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("errorMessage")
    private String errorMessage;

    /**
     * Gson uses CallResultTypeAdapter wherever CallResult is serialized or deserialized, so the
     * wire form is the code string rather than the constant name.
     */
    @JsonAdapter(CallResultTypeAdapter.class)
    public enum CallResult {
        _0("0"),
        _1("1");

        /**
         * The exact string matched on read and written on write. toString returns it as well, so
         * _1 prints as "1".
         */
        public final String code;

        private CallResult(String code) {
            this.code = code;
        }

        @Override // java.lang.Enum
        public final String toString() {
            return String.valueOf(this.code);
        }
    }

    static {
        HashSet hashSet = new HashSet();
        knownFields = hashSet;
        hashSet.add("callResult");
        hashSet.add("token");
        hashSet.add("errorCode");
        hashSet.add("errorMessage");
        HashSet hashSet2 = new HashSet();
        // Only callResult is required; token, errorCode and errorMessage may be absent from the
        // JSON.
        requiredFields = hashSet2;
        hashSet2.add("callResult");
    }

    public final String getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final String getToken() {
        return this.token;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LoginResponse loginResponse = (LoginResponse) obj;
        return Objects.equals(this.callResult, loginResponse.callResult) && Objects.equals(this.token, loginResponse.token) && Objects.equals(this.errorCode, loginResponse.errorCode) && Objects.equals(this.errorMessage, loginResponse.errorMessage);
    }

    public final int hashCode() {
        // Hashes the same four fields that equals compares, keeping the two methods consistent.
        return Objects.hash(new Object[]{this.callResult, this.token, this.errorCode, this.errorMessage});
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class LoginResponse {\n    callResult: ");
        Object callResultText = this.callResult;
        if (callResultText == null) {
            callResultText = "null";
        } else {
            // Prints the code rather than the constant name, so a result of _0 appears as
            // "callResult: 0".
            callResultText = String.valueOf(this.callResult.code).replace("\n", "\n    ");
        }
        sb.append(callResultText);
        sb.append("\n");
        sb.append("    token: ");
        Object tokenText = this.token;
        if (tokenText == null) {
            tokenText = "null";
        } else {
            tokenText = tokenText.toString().replace("\n", "\n    ");
        }
        sb.append(tokenText);
        sb.append("\n");
        sb.append("    errorCode: ");
        Object errorCodeText = this.errorCode;
        if (errorCodeText == null) {
            errorCodeText = "null";
        } else {
            errorCodeText = errorCodeText.toString().replace("\n", "\n    ");
        }
        sb.append(errorCodeText);
        sb.append("\n");
        sb.append("    errorMessage: ");
        Object errorMessageText = this.errorMessage;
        if (errorMessageText == null) {
            errorMessageText = "null";
        } else {
            errorMessageText = errorMessageText.toString().replace("\n", "\n    ");
        }
        sb.append(errorMessageText);
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
