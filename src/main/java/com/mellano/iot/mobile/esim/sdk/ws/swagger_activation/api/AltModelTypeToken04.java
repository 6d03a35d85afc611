/*
 * Another Gson type token carrying PrepareReleaseIccidResponse as its captured type.
 */
package com.mellano.iot.mobile.esim.sdk.ws.swagger_activation.api;

import com.google.gson.reflect.TypeToken;

import api.model.PrepareReleaseIccidResponse;

class AltModelTypeToken04 extends TypeToken<PrepareReleaseIccidResponse> {}
