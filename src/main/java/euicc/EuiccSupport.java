/*
 * Prepares the shared eSIM helpers for an Activity and returns an EsimCapabilityChecker built on
 * the system EuiccManager.
 */
package euicc;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.euicc.EuiccManager;

import compat.SubscriptionCompat;
import storage.ActivationCodeStore;

public abstract class EuiccSupport {

    public static EsimCapabilityChecker createProvider(Activity activity) {
        EuiccManager euiccManager = (EuiccManager) activity.getSystemService(Context.EUICC_SERVICE);

        // Initialize ActivationCodeStore
        if (ActivationCodeStore.instance == null) {
            // The store is created only when absent, so one already built by the provisioning stub
            // from its service is kept.
            ActivationCodeStore.instance = new ActivationCodeStore(activity);
        }

        SubscriptionManager subscriptionManager = activity.getSystemService(SubscriptionManager.class);
        // SubscriptionCompat is set up only on API level 30 (R) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (SubscriptionCompat.instance == null) {
                SubscriptionCompat.instance = new SubscriptionCompat();
            }
        }

        return new EsimCapabilityChecker(euiccManager, activity);
    }
}
