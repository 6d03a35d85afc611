// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package activation;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

/** Ends the SDK's eUICC activation screen with the system's activation result. */
public final class ActivationResultHandler {
    public static ActivationResultHandler instance;

    public void see(ActivityResult result, Activity activity) {
        activity.setResult(result.getResultCode(), result.getData());
        activity.finish();
    }
}
