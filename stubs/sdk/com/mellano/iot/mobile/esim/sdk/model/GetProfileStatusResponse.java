// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package com.mellano.iot.mobile.esim.sdk.model;

/**
 * Answer of a profile-status request: the profile's state (i) and the download progress in percent (h),
 * which follows from the state: released 0, downloaded 50, installed or active 100.
 */
public class GetProfileStatusResponse extends BaseResponse {
    private String status;

    public final void setStatus(String status) { this.status = status; }
    public final String i() { return status; }

    public final String h() {
        if ("Installed".equals(status) || "Active".equals(status)) return "100";
        if ("Downloaded".equals(status)) return "50";
        return "0";
    }
}
