// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package com.mellano.iot.mobile.esim.sdk;

import com.mellano.iot.mobile.esim.sdk.ws.swagger_activation.api.ActivationApi;

import api.ApiClient;
import api.ESimCallback;
import api.TokenRequest;
import api.TokenResultHandler;
import auth.AuthException;
import login.api.LoginRequest;
import network.ApiCallback;
import network.ApiException;

/** Login of the SDK at the activation server with the carrier's eSIM validation token. */
public final class TokenClient {
    private final ActivationApi api;
    private final ApiClient client;

    TokenClient(ActivationApi api, ApiClient client) {
        this.api = api;
        this.client = client;
    }

    /** Logs in with token; the callback gets status 0 and the session token, or the error. */
    public void a(String token, ESimCallback callback) {
        TokenResultHandler handler = new TokenResultHandler(new TokenRequest(token), callback);
        api.login(LoginRequest.create(token), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handler.onSuccess(result);
            }

            @Override
            public void onFailure(ApiException exception, int code) {
                handler.onError(code == 401
                        ? new AuthException(ApiClient.extractErrorMessage(client, exception))
                        : exception);
            }
        });
    }
}
