/*
 * Models the reply to a release request: a callResult code, optional errorCode and errorMessage,
 * and a list of PrepareReleaseIccidActionResponse entries. Gson fills the fields by their JSON
 * names, and ResponseCallResultAdapter converts the nested enum. Callers can read only the code
 * and the list, while the error fields appear in equals, hashCode and toString.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class PrepareReleaseIccidResponse {
    @SerializedName("callResult")

    private ResponseCallResult callResult;

    @SerializedName("errorCode")

    private String errorCode;

    @SerializedName("errorMessage")

    private String errorMessage;

    /**
     * Defaults to an empty list, so a reply without actionList yields an empty list from
     * getActionList; an explicit JSON null leaves it null.
     */
    @SerializedName("actionList")

    private List<PrepareReleaseIccidActionResponse> actionList = new ArrayList<>();

    // Field names and required field names of the JSON model; the sets are built but not stored
    static {
        final HashSet<String> fields = new HashSet<>();
        fields.add("callResult");
        fields.add("actionList");
        fields.add("errorCode");
        fields.add("errorMessage");
        final HashSet<String> requiredFields = new HashSet<>();
        requiredFields.add("callResult");
        requiredFields.add("actionList");
    }

    public final List<PrepareReleaseIccidActionResponse> getActionList() {
        // Returns the stored list itself, not a copy.
        return actionList;
    }

    public final ResponseCallResult getCallResult() {
        return callResult;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final PrepareReleaseIccidResponse prepareReleaseICCIDResponse = (PrepareReleaseIccidResponse) o;
        // actionList is compared with List equality, so each entry's own equals decides the
        // result, in order.
        return Objects.equals(this.callResult, prepareReleaseICCIDResponse.callResult)
                && Objects.equals(this.actionList, prepareReleaseICCIDResponse.actionList)
                && Objects.equals(this.errorCode, prepareReleaseICCIDResponse.errorCode)
                && Objects.equals(this.errorMessage, prepareReleaseICCIDResponse.errorMessage);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.callResult, this.actionList, this.errorCode, this.errorMessage);
    }

    @Override
    public final String toString() {
        // Nested entries print in their own multi-line form; replacing each line break with a
        // break plus four spaces indents them one level under "actionList:".
        return "class PrepareReleaseICCIDResponse {\n    callResult: " +
                (
                        this.callResult == null ? "null" : String.valueOf(this.callResult.value).replace("\n", "\n    ")
                ) +
                "\n    actionList: " +
                (
                        this.actionList == null ? "null" : this.actionList.toString().replace("\n", "\n    ")
                ) +
                "\n    errorCode: " +
                (
                        this.errorCode == null ? "null" : this.errorCode.toString().replace("\n", "\n    ")
                ) +
                "\n    errorMessage: " +
                (
                        this.errorMessage == null ? "null" : this.errorMessage.toString().replace("\n", "\n    ")
                ) +
                "\n}";
    }

    /**
     * Overall result code, "0" or "1" on the wire, converted by ResponseCallResultAdapter through
     * the value strings.
     */
    @JsonAdapter(ResponseCallResultAdapter.class)
    public enum ResponseCallResult {
        _0("0"),

        _1("1");

        public final String value;

        ResponseCallResult(final String value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
    }
}
