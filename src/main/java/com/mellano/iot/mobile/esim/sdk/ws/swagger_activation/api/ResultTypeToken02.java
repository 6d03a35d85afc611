/*
 * Gson type token for GenerateOtpResponse with an explicit public no-argument constructor.
 */
package com.mellano.iot.mobile.esim.sdk.ws.swagger_activation.api;

import com.google.gson.reflect.TypeToken;

import api.model.GenerateOtpResponse;

class ResultTypeToken02 extends TypeToken<GenerateOtpResponse> {
    public ResultTypeToken02() {}
}
