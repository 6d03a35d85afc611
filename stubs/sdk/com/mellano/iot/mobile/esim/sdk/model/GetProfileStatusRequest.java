// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package com.mellano.iot.mobile.esim.sdk.model;

/** Profile-status request: the MSISDN (e, read by c), the customer id (b) and the profile's ICCID (d, read by a). */
public class GetProfileStatusRequest {
    private String msisdn;
    private String customerId;
    private String iccid;

    public final void e(String msisdn) { this.msisdn = msisdn; }
    public final void d(String iccid) { this.iccid = iccid; }
    public final String c() { return msisdn; }
    public final String b() { return customerId; }
    public final String a() { return iccid; }
}
