// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package com.mellano.iot.mobile.esim.sdk;

import android.os.Build;

import device.EuiccChip;
import sdk.callbacks.ActivationCallback;

/** The SDK's access to the device's eUICC: whether it can take eSIM profiles, and profile downloads. */
public final class LpaManager {
    /** True when the device has an enabled eUICC (API 28 or higher). */
    public boolean b() {
        return Build.VERSION.SDK_INT >= 28 && EuiccChip.isEnabled();
    }

    /** Downloads and installs the profile of activationCode; the callback gets the eUICC's result. */
    public void a(String activationCode, boolean confirmedByUser, ActivationCallback callback) {
        EuiccChip.downloadSubscription(activationCode, callback::a);
    }
}
