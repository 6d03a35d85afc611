package login.api;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Objects;

/**
 * Only callResult is required. token, errorCode and errorMessage may be missing.
 */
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
     * This adapter makes the codes, not the names _0 and _1, appear in JSON.
     */
    @JsonAdapter(CallResultTypeAdapter.class)
    public enum CallResult {
        _0("0"),
        _1("1");

        public final String code;

        private CallResult(String str) {
            this.code = str;
        }

        @Override // java.lang.Enum
        public final String toString() {
            // Returns the code, so _1 prints as 1 rather than as its name.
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
        // Exact class comparison: a subclass instance is never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LoginResponse loginResponse = (LoginResponse) obj;
        return Objects.equals(this.callResult, loginResponse.callResult) && Objects.equals(this.token, loginResponse.token) && Objects.equals(this.errorCode, loginResponse.errorCode) && Objects.equals(this.errorMessage, loginResponse.errorMessage);
    }

    /**
     * Covers the same four fields as equals.
     */
    public final int hashCode() {
        return Objects.hash(new Object[]{this.callResult, this.token, this.errorCode, this.errorMessage});
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class LoginResponse {\n    callResult: ");
        Object obj = this.callResult;
        if (obj == null) {
            obj = "null";
        } else {
            // callResult prints as its code, with the same four-space indent after newlines as the
            // other fields.
            obj = String.valueOf(this.callResult.code).replace("\n", "\n    ");
        }
        sb.append(obj);
        sb.append("\n");
        sb.append("    token: ");
        Object obj2 = this.token;
        if (obj2 == null) {
            obj2 = "null";
        } else {
            obj2 = obj2.toString().replace("\n", "\n    ");
        }
        sb.append(obj2);
        sb.append("\n");
        sb.append("    errorCode: ");
        Object obj3 = this.errorCode;
        if (obj3 == null) {
            obj3 = "null";
        } else {
            obj3 = obj3.toString().replace("\n", "\n    ");
        }
        sb.append(obj3);
        sb.append("\n");
        sb.append("    errorMessage: ");
        Object obj4 = this.errorMessage;
        if (obj4 == null) {
            obj4 = "null";
        } else {
            obj4 = obj4.toString().replace("\n", "\n    ");
        }
        sb.append(obj4);
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }
}
