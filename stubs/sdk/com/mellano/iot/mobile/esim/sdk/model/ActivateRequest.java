// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package com.mellano.iot.mobile.esim.sdk.model;

/** Request for an activation code: the MSISDN (i) and the profile type (h) to release. */
public class ActivateRequest {
    public String msisdn;
    public String profile;

    public final void i(String msisdn) { this.msisdn = msisdn; }
    public final void h(String profile) { this.profile = profile; }
}
