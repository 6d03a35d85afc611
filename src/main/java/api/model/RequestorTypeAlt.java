/*
 * Repeats RequestorType's constants and strings as an independent type converted by
 * RequestorTypeAltAdapter; its constants cannot be used where RequestorType is expected.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(RequestorTypeAltAdapter.class)
public enum RequestorTypeAlt {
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

    RequestorTypeAlt(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
