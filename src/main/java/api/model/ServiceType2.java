/*
 * Enum of service types whose JSON form is the string in value, read and written by
 * ServiceTypeAdapter. Constant names differ from the wire strings in case and spelling, so _5G
 * maps to "5g" and M2MBULK to "M2Mbulk".
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(ServiceTypeAdapter.class)
public enum ServiceType2 {
    MULTISIM("MultiSIM"),
    SA("SA"),
    STANDALONESECONDARY("StandAloneSecondary"),
    STANDALONE("StandAlone"),
    M2MBULK("M2Mbulk"),
    EMPLOYEETRAVEL("employeeTravel"),
    PROFILESTATUS("profileStatus"),
    VOWIFI("VoWiFi"),
    NONSIMVOWIFI("nonSIMVoWiFi"),
    VOLTE("VoLTE"),
    _5G("5g"),
    REPLACESIM("replaceSIM"),
    REPLACESIMPRIMARY("replaceSIMPrimary");

    public final String value;

    ServiceType2(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
