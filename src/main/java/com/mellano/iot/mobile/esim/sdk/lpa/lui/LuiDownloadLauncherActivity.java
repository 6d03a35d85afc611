/*
 * Activity that starts the system eUICC activation flow as soon as it is created. It forwards the
 * caller's QR-scanner flag unchanged and passes the flow's result, with this activity, to a single
 * handler shared across the process.
 */
package com.mellano.iot.mobile.esim.sdk.lpa.lui;

import android.content.Intent;
import android.os.Bundle;
import android.telephony.euicc.EuiccManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.RequiresApi;

import activation.ActivationResultHandler;

@RequiresApi
public class LuiDownloadLauncherActivity extends ComponentActivity {
    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);

        // Falls back to false when the launching intent carries no such extra.
        boolean useQrScanner = getIntent().getBooleanExtra(
                EuiccManager.EXTRA_USE_QR_SCANNER , false);

        // Shared handler, created on first use
        if (ActivationResultHandler.instance == null) {
            ActivationResultHandler.instance = new ActivationResultHandler();
        }
        ActivationResultHandler activationResultHandler = ActivationResultHandler.instance;

        // Must be registered before the activity reaches the started state, so it is done in
        // onCreate, ahead of the launch below.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result ->
                activationResultHandler.see(result, this)
        );

        Intent intent = new Intent(EuiccManager.ACTION_START_EUICC_ACTIVATION);
        intent.putExtra(EuiccManager.EXTRA_USE_QR_SCANNER , useQrScanner);

        launcher.launch(intent);
    }

}
