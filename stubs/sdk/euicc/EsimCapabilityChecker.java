// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package euicc;

import android.app.Activity;
import android.telephony.euicc.EuiccManager;

/** Checks an activity's device for eSIM capability through the system's eUICC manager. */
public final class EsimCapabilityChecker {
    public final EuiccManager euiccManager;
    public final Activity activity;

    public EsimCapabilityChecker(EuiccManager euiccManager, Activity activity) {
        this.euiccManager = euiccManager;
        this.activity = activity;
    }
}
