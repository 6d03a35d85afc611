/*
 * Gson type token for CommonResponse with an explicit public no-argument constructor.
 */
package com.mellano.iot.mobile.esim.sdk.ws.swagger_activation.api;

import com.google.gson.reflect.TypeToken;

import api.model.CommonResponse;

class ModelTypeToken02 extends TypeToken<CommonResponse> {
    public ModelTypeToken02() {}
}
