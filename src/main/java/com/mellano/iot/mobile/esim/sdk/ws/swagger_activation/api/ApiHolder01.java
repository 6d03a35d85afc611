/*
 * Final class with no members, holding no state or behavior.
 */
package com.mellano.iot.mobile.esim.sdk.ws.swagger_activation.api;

public final class ApiHolder01 {

}
