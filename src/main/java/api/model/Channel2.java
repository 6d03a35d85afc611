/*
 * Lists the channel codes that are exchanged as JSON strings. Each constant carries its wire
 * spelling in value, and ChannelAdapter converts by that spelling. toString returns the same
 * spelling, so SELFSERVICE prints as selfService.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(ChannelAdapter.class)
public enum Channel2 {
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

    Channel2(final String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
