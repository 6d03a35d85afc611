// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package login.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.UUID;

/** Login of the SDK: its id, a request UUID and the carrier's eSIM token in the target API header. */
public class LoginRequest {
    public static final HashSet<String> knownFields = new HashSet<>();
    public static final HashSet<String> requiredFields = new HashSet<>();

    static {
        knownFields.add("organization");
        knownFields.add("esimSdkId");
        knownFields.add("UUID");
        knownFields.add("targetAPIHeader");
        requiredFields.add("esimSdkId");
        requiredFields.add("UUID");
    }

    @SerializedName("esimSdkId") private String esimSdkId;
    @SerializedName("UUID") private String uuid;
    @SerializedName("targetAPIHeader") private LoginRequestTargetAPIHeader targetAPIHeader;

    public static LoginRequest create(String esimCarrierToken) {
        LoginRequest request = new LoginRequest();
        request.esimSdkId = "android";
        request.uuid = UUID.randomUUID().toString();
        JsonObject header = new JsonObject();
        header.addProperty("esimCarrierToken", esimCarrierToken);
        header.addProperty("referenceNumber", request.uuid);
        request.targetAPIHeader = new Gson().fromJson(header, LoginRequestTargetAPIHeader.class);
        return request;
    }
}
