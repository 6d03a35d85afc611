// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package com.mellano.iot.mobile.esim.sdk.model;

/** Answer of an SDK request: result code (0 success, 1 failure), error code and error message. */
public class BaseResponse {
    private int resultCode;
    private String errorCode;
    private String errorMessage;

    public final void f(int resultCode) { this.resultCode = resultCode; }
    public final int c() { return resultCode; }
    public final void d(String errorCode) { this.errorCode = errorCode; }
    public final String a() { return errorCode; }
    public final void e(String errorMessage) { this.errorMessage = errorMessage; }
    public final String b() { return errorMessage; }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(resultCode=" + resultCode + ", errorCode=" + errorCode
                + ", errorMessage=" + errorMessage + ")";
    }
}
