// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package sdk.callbacks;

import com.mellano.iot.mobile.esim.sdk.ESimManager;
import com.mellano.iot.mobile.esim.sdk.ResponseCallback;
import com.mellano.iot.mobile.esim.sdk.model.ActivateRequest;

/** An activation-code request held back until the SDK has logged in again. */
public final class InstallRequest {
    public final ESimManager manager;
    public final ActivateRequest params;
    public final ResponseCallback callback;

    public InstallRequest(ESimManager manager, ActivateRequest params, ResponseCallback callback) {
        this.manager = manager;
        this.params = params;
        this.callback = callback;
    }
}
