/*
 * Carries the same ten constants and wire strings as ChannelSource, but Gson serializes this enum
 * through OptionalEnumAdapter, as the annotation names.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(OptionalEnumAdapter.class)
public enum ChannelType2 {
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

   private ChannelType2(String value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      // Returns the wire string, for example "CarrierPortal" for CARRIERPORTAL.
      return String.valueOf(this.value);
   }
}
