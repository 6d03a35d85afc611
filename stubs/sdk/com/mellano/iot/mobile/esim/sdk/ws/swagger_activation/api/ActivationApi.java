// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package com.mellano.iot.mobile.esim.sdk.ws.swagger_activation.api;

import api.model.GetProfileStatusRequest2;
import api.model.PrepareReleaseIccidRequest;
import login.api.LoginRequest;
import login.api.LoginResponse;
import network.ApiCallback;
import network.ApiService;

/** The calls of the SDK to its activation server. */
public final class ActivationApi {
    private final ApiService service;

    public ActivationApi(ApiService service) {
        this.service = service;
    }

    public void login(LoginRequest request, ApiCallback callback) {
        service.post("login", request, LoginResponse.class, callback);
    }

    public void prepareReleaseIccid(PrepareReleaseIccidRequest request, ApiCallback callback) {
        service.post("prepareReleaseICCID", request, new AltModelTypeToken01().getType(), callback);
    }

    public void getProfileStatus(GetProfileStatusRequest2 request, ApiCallback callback) {
        service.post("getProfileStatus", request, new ModelTypeToken01().getType(), callback);
    }
}
