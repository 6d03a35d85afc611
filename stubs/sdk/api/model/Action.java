// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package api.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/** One action of a request to the activation server: which profile (ICCID) or which profile type. */
public class Action {
    @SerializedName("actionType") private ActionType actionType;
    @SerializedName("iccid") private String iccid;
    @SerializedName("profileType") private String profileType;

    public Action(ActionType actionType, String iccid, String profileType) {
        this.actionType = actionType;
        this.iccid = iccid;
        this.profileType = profileType;
    }

    @JsonAdapter(ActionTypeAdapter2.class)
    public enum ActionType {
        RELEASE("release"),
        STATUS("status");

        public final String value;

        ActionType(String value) {
            this.value = value;
        }
    }
}
