/*
 * Holds the same channel codes as Channel2 in a separate type. ChannelTypeAdapter converts it
 * through the value spellings, and toString returns that spelling, for example "OEMApp" for
 * OEMAPP.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(ChannelTypeAdapter.class)
public enum ChannelType {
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

    ChannelType(final String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
