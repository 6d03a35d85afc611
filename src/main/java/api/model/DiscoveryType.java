/*
 * Enumerates discovery types with their JSON strings. DiscoveryTypeAdapter uses those strings, so
 * DISCOVERSERVER appears as "discoverServer".
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(DiscoveryTypeAdapter.class)
public enum DiscoveryType {
   QR("QR"),
   DISCOVERSERVER("discoverServer"),
   CARRIERAPP("carrierApp"),
   OTHER("other");

   public final String value;

   private DiscoveryType(String value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }
}
