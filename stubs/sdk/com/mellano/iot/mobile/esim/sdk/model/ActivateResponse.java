// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package com.mellano.iot.mobile.esim.sdk.model;

/** Answer of a profile download: the activation code (g) that was downloaded. */
public class ActivateResponse extends BaseResponse {
    private String activationCode;

    public final void g(String activationCode) { this.activationCode = activationCode; }
    public final String getActivationCode() { return activationCode; }
}
