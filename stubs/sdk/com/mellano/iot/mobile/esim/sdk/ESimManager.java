// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package com.mellano.iot.mobile.esim.sdk;

import com.mellano.iot.mobile.esim.sdk.model.ActivateRequest;
import com.mellano.iot.mobile.esim.sdk.model.BaseResponse;
import com.mellano.iot.mobile.esim.sdk.model.GetProfileStatusResponse;
import com.mellano.iot.mobile.esim.sdk.ws.model.activationCode.GetCodeResponse;
import com.mellano.iot.mobile.esim.sdk.ws.swagger_activation.api.ActivationApi;

import java.util.ArrayList;
import java.util.regex.Pattern;

import api.ApiClient;
import api.ProfileListCallback;
import api.ProfileListV2Callback;
import api.ResultHandler;
import api.model.Action;
import api.model.GetProfileStatusRequest2;
import api.model.PrepareReleaseIccidRequest;
import model.OperationResult;
import network.ApiService;
import release.ProfileListEntry;
import release.ProfileListResult;
import sdk.callbacks.ActivationCodeCallback;
import sdk.callbacks.InstallRequest;
import sdk.callbacks.InstallRequestRunnable;
import sdk.callbacks.ProfileStatusCallback;
import sdk.callbacks.RemoveRequest;
import sdk.callbacks.RemoveRequestRunnable;
import sdk.request.ProfileRequest;
import sdk.request.ProfileRequestItem;

/**
 * The SDK's entry point: login with the carrier's eSIM token (a), the activation server's client (b),
 * the device's eUICC (c) and the token of the session (d). Requests made with authenticate log in
 * again with d first and run only when that succeeds.
 */
public final class ESimManager {
    private static final Pattern ACTIVATION_CODE = Pattern.compile("^(LPA:)?1\\$[^$]+\\$[^$]*(\\$.*)?$");

    public final TokenClient a;
    public final ApiClient b;
    public final LpaManager c;
    public String d;
    private final ActivationApi api;

    public ESimManager(String serverUrl) {
        ApiService service = new ApiService(serverUrl);
        b = new ApiClient(service);
        api = new ActivationApi(service);
        a = new TokenClient(api, b);
        c = new LpaManager();
    }

    /** Asks the activation server to release a profile of the request's type for its MSISDN. */
    public void a(ActivateRequest request, ResponseCallback callback, boolean authenticate) {
        if (authenticate) {
            GetCodeResponse response = new GetCodeResponse();
            a.a(d, new ActivationCodeCallback(this,
                    new InstallRequestRunnable(new InstallRequest(this, request, callback)), response, callback));
            return;
        }
        PrepareReleaseIccidRequest body = new PrepareReleaseIccidRequest();
        body.setDefaultChannel();
        body.setPrimaryMsisdn(request.msisdn);
        ArrayList<Action> actions = new ArrayList<>();
        actions.add(new Action(Action.ActionType.RELEASE, null, request.profile));
        body.setActionList(actions);
        api.prepareReleaseIccid(body, new ProfileListCallback(b, new ResultHandler() {
            @Override
            public void onSuccess(Object result) {
                GetCodeResponse response = new GetCodeResponse();
                if (result instanceof OperationResult) {
                    b(response, (OperationResult) result);
                } else {
                    ProfileListResult list = (ProfileListResult) result;
                    ProfileListEntry entry = list.entries.isEmpty() ? null : list.entries.get(0);
                    if (entry == null || entry.errorCode != null) {
                        response.f(1);
                        response.d(entry == null ? "SDKERR-8" : entry.errorCode);
                        response.e(entry == null ? "No profile released" : entry.errorMessage);
                    } else {
                        response.f(0);
                        response.iccid = entry.iccid;
                        response.activationCode = entry.activationCode;
                    }
                }
                callback.a(response);
            }

            @Override
            public void onError(Object error) {
                GetCodeResponse response = new GetCodeResponse();
                b(response, (OperationResult) error);
                callback.a(response);
            }
        }));
    }

    /** Asks the activation server for the state of the request's profile. */
    public void c(ProfileRequest request, ResponseCallback callback, boolean authenticate) {
        RemoveRequest statusRequest = new RemoveRequest(this, request, callback);
        if (authenticate) {
            a.a(d, new ProfileStatusCallback(this, new RemoveRequestRunnable(statusRequest),
                    new GetProfileStatusResponse(), callback));
            return;
        }
        GetProfileStatusRequest2 body = new GetProfileStatusRequest2();
        body.setDefaultChannel();
        body.setPrimaryMsisdn(request.a);
        body.setCustomerId(request.b);
        ArrayList<Action> actions = new ArrayList<>();
        for (ProfileRequestItem item : request.c) {
            actions.add(new Action(Action.ActionType.STATUS, item.a, null));
        }
        body.setActionList(actions);
        api.getProfileStatus(body, new ProfileListV2Callback(b, statusRequest));
    }

    /** Copies a failed operation's error into the response. */
    public static void b(BaseResponse response, OperationResult result) {
        response.f(1);
        response.d(result.errorCode);
        response.e(result.errorMessage);
    }

    /** Whether the text is an LPA activation code (LPA:1$address$matching id). */
    public static boolean d(String activationCode) {
        return activationCode != null && ACTIVATION_CODE.matcher(activationCode.trim()).matches();
    }

    /** The activation code in its full LPA: form. */
    public static String e(String activationCode) {
        String code = activationCode.trim();
        return code.startsWith("LPA:") ? code : "LPA:" + code;
    }
}
