/*
 * Enum of origin channel names whose constants carry the exact wire strings, which
 * OriginChannelAdapter reads and writes, and its values match ClientChannel's one for one.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(OriginChannelAdapter.class)
public enum OriginChannel {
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

    OriginChannel(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
