/*
 * Enumerates channel sources, each paired with the exact string used in JSON. ChannelSourceAdapter
 * reads and writes that string, so SELFSERVICE appears on the wire as "selfService".
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(ChannelSourceAdapter.class)
public enum ChannelSource {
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

   private ChannelSource(String value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      // Returns the wire string, not the constant name, so printing ENTERPRISECLIENT shows
      // "enterpriseClient".
      return String.valueOf(this.value);
   }
}
