/*
 * Gson type token whose captured generic type is CommonResponse.
 */
package com.mellano.iot.mobile.esim.sdk.ws.swagger_activation.api;

import com.google.gson.reflect.TypeToken;

import api.model.CommonResponse;

class ModelTypeToken13 extends TypeToken<CommonResponse> {}
