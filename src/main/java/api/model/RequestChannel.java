/*
 * Enum of request channel names in which each constant holds the exact, case-sensitive string that
 * RequestChannelAdapter exchanges in JSON, and toString also returns that string rather than the
 * constant name.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(RequestChannelAdapter.class)
public enum RequestChannel {
    MDM("MDM"),
    SELFSERVICE("selfService"),
    POS("POS"),
    CARRIERAPP("carrierApp"),
    OEMAPP("OEMApp"),
    ENTERPRISECLIENT("enterpriseClient"),
    BSS("BSS"),
    CARRIERPORTAL("CarrierPortal"),
    POSBULK("POSBULK"),
    ES("ES");

    public final String value;

    RequestChannel(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
