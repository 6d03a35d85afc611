/*
 * Enum of source channel names in which each constant stores the exact wire string that
 * SourceChannelAdapter reads and writes, and its values are the same as those of the other channel
 * enums in this package.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(SourceChannelAdapter.class)
public enum SourceChannel {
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

   SourceChannel(String value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }
}
