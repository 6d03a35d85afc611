/*
 * Requestor categories whose JSON strings mix cases, such as "selfService", "OEMApp" and
 * "POSBULK", so the constant names are not the wire form; RequestorTypeAdapter converts them.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(RequestorTypeAdapter.class)
public enum RequestorType {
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

    RequestorType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
