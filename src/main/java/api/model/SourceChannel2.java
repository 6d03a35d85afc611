/*
 * Lists source channels with the exact strings SourceChannelAdapter2 writes and accepts; the
 * strings mirror ChannelType3, but the two enums are separate types that don't convert into each
 * other.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(SourceChannelAdapter2.class)
public enum SourceChannel2 {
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

  SourceChannel2(String value) {
    this.value = value;
  }

  @Override
  public final String toString() {
    return String.valueOf(value);
  }
}
