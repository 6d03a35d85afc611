// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package com.mellano.iot.mobile.esim.sdk.ws.model.activationCode;

import com.mellano.iot.mobile.esim.sdk.model.BaseResponse;

/** Answer of an activation-code request: the released profile's ICCID and its LPA activation code. */
public class GetCodeResponse extends BaseResponse {
    public String iccid;
    public String activationCode;
}
