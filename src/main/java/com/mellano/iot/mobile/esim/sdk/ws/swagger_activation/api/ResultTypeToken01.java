/*
 * Gson type token subclass capturing GenerateOtpResponse as a runtime type.
 */
package com.mellano.iot.mobile.esim.sdk.ws.swagger_activation.api;

import com.google.gson.reflect.TypeToken;

import api.model.GenerateOtpResponse;

class ResultTypeToken01 extends TypeToken<GenerateOtpResponse> {}
