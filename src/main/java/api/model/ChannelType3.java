/*
 * Lists channel constants, each holding the exact string that ChannelTypeAdapter2 reads and
 * writes; toString returns that string, so SELFSERVICE prints as selfService.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(ChannelTypeAdapter2.class)
public enum ChannelType3 {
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

  ChannelType3(String value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    return String.valueOf(value);
  }
}
