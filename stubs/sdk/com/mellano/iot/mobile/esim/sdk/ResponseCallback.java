// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package com.mellano.iot.mobile.esim.sdk;

import com.mellano.iot.mobile.esim.sdk.model.BaseResponse;

/** Receives the answer of an SDK request; BaseResponse.c() is 0 on success. */
public interface ResponseCallback {
    void a(BaseResponse response);
}
