// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package api.model;

import com.google.gson.annotations.JsonAdapter;

/** Result codes of an OTP validation. */
public class ResultCodeResponse {
    @JsonAdapter(ValidateResultCodeAdapter.class)
    public enum ValidateResultCode {
        _0("0"),
        _1("1");

        public final String value;

        ValidateResultCode(String value) {
            this.value = value;
        }
    }
}
