/*
 * Enumerates service types with their JSON strings. ServiceTypeAdapter2 maps them, so MULTISIM
 * travels as "MultiSIM" and _5G as "5g".
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(ServiceTypeAdapter2.class)
public enum ServiceType3 {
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
   /**
    * The underscore is needed because a Java identifier cannot start with a digit; the wire string
    * stays "5g".
    */
   _5G("5g"),
   REPLACESIM("replaceSIM"),
   REPLACESIMPRIMARY("replaceSIMPrimary");

   public final String value;

   private ServiceType3(String value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }
}
