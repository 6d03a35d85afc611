/*
 * Another copy of the ten requestor categories and their mixed-case JSON strings, such as
 * "enterpriseClient" for ENTERPRISECLIENT, converted by RequestorTypeLegacyAdapter.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(RequestorTypeLegacyAdapter.class)
public enum RequestorTypeLegacy {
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

    RequestorTypeLegacy(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
