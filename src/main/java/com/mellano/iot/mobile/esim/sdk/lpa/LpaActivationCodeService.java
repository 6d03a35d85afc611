/*
 * Bound Android service whose onBind hands every client the same binder object, created per
 * service instance.
 */
package com.mellano.iot.mobile.esim.sdk.lpa;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import euicc.CarrierProvisioningStub;

public class LpaActivationCodeService extends Service {

    public static final int DEFAULT_CODE = 0;

    /**
     * Built once at construction with this service passed in.
     */
    public final CarrierProvisioningStub binder = new CarrierProvisioningStub(this);

    @Override
    public final IBinder onBind(Intent intent) {

        return this.binder;
    }

}
