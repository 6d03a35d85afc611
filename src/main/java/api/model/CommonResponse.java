/*
 * Models a JSON reply made of a callResult code and a list of CommonAction entries, filled through
 * Gson field bindings and exposed by getters. CommonCallResultAdapter reads and writes the nested
 * CommonCallResult enum. equals, hashCode and toString all work over the same two fields.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class CommonResponse {
    @SerializedName("callResult")

    private CommonCallResult callResult;

    /**
     * Starts as an empty list, so a reply whose JSON omits actionList still yields an empty list
     * from getActionList; an explicit JSON null makes it null instead.
     */
    @SerializedName("actionList")

    private List<CommonAction> actionList = new ArrayList<>();

    // Field names and required field names of the JSON model; the sets are built but not stored
    static {
        final HashSet<String> fields = new HashSet<>();
        fields.add("callResult");
        fields.add("actionList");
        final HashSet<String> requiredFields = new HashSet<>();
        requiredFields.add("callResult");
        requiredFields.add("actionList");
    }

    public final List<CommonAction> getActionList() {
        // Returns the stored list itself, so changes the caller makes to it change this response.
        return actionList;
    }

    public final CommonCallResult getCallResult() {
        return callResult;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, an instance of a subclass never equals a plain
        // CommonResponse.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final CommonResponse commonResponse = (CommonResponse) o;
        return Objects.equals(this.callResult, commonResponse.callResult)
                && Objects.equals(this.actionList, commonResponse.actionList);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.callResult, this.actionList);
    }

    @Override
    public final String toString() {
        // Prints callResult by its value string and pushes each line break inside actionList's
        // text four spaces in, so nested objects are indented under their field.
        return "class CommonResponse {\n    callResult: " +
                (
                        this.callResult == null ? "null" : String.valueOf(this.callResult.value).replace("\n", "\n    ")
                ) +
                "\n    actionList: " +
                (
                        this.actionList == null ? "null" : this.actionList.toString().replace("\n", "\n    ")
                ) +
                "\n}";
    }

    @JsonAdapter(CommonCallResultAdapter.class)
    public enum CommonCallResult {
        _0("0"),

        _1("1");

        public final String value;

        CommonCallResult(final String value) {
            this.value = value;
        }

        @Override
        public final String toString() {
            return String.valueOf(this.value);
        }
    }
}
