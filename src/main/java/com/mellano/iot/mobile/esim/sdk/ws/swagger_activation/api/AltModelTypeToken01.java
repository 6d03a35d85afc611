/*
 * Gson type token subclass capturing PrepareReleaseIccidResponse as a runtime generic type.
 */
package com.mellano.iot.mobile.esim.sdk.ws.swagger_activation.api;

import com.google.gson.reflect.TypeToken;

import api.model.PrepareReleaseIccidResponse;

class AltModelTypeToken01 extends TypeToken<PrepareReleaseIccidResponse> {}
