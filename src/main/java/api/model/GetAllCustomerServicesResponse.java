/*
 * Response model holding a call result, a customer id, a list of services and optional error
 * details. The static knownFields and requiredFields sets drive
 * GetAllCustomerServicesResponseAdapter. That adapter rejects unknown keys and demands callResult,
 * customerId and serviceList. The nested CallResult enum is read and written through
 * CallResultAdapter3 as the strings "0" and "1".
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public class GetAllCustomerServicesResponse {
   public static final HashSet knownFields = new HashSet<>();
   /**
    * Names the three keys the adapter insists on: callResult, customerId and serviceList, filled
    * in the static block.
    */
   public static final HashSet requiredFields;
   @SerializedName("callResult")
   private CallResult callResult;
   @SerializedName("customerId")
   private String customerId;
   @SerializedName("errorCode")
   private String errorCode;
   @SerializedName("errorMessage")
   private String errorMessage;
   @SerializedName("carrierSpecific")
   private String carrierSpecific;
   @SerializedName("serviceList")
   private List<ServiceListObject> serviceList = new ArrayList<>();

   public GetAllCustomerServicesResponse() {
   }

   /**
    * Shared by toString: null becomes "null", and newlines inside a value gain four spaces of
    * indent. For example, a nested object's multi-line text stays inside this block.
    */
   public static String formatField(Object value) {
      String text;
      if (value == null) {
         text = "null";
      } else {
         text = value.toString().replace("\n", "\n    ");
      }

      return text;
   }

   public final CallResult getCallResult() {
      return this.callResult;
   }

   public final List getServiceList() {
      // Returns the field itself, so changes made through the returned list change this response.
      return this.serviceList;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         GetAllCustomerServicesResponse response = (GetAllCustomerServicesResponse)other;
         // List equality is element by element in order, so the same services in a different order
         // make two responses unequal.
         if (!Objects.equals(this.callResult, response.callResult) || !Objects.equals(this.customerId, response.customerId) || !Objects.equals(this.serviceList, response.serviceList) || !Objects.equals(this.errorCode, response.errorCode) || !Objects.equals(this.errorMessage, response.errorMessage) || !Objects.equals(this.carrierSpecific, response.carrierSpecific)) {
            equal = false;
         }

         return equal;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same six fields that equals compares.
      return Objects.hash(this.callResult, this.customerId, this.serviceList, this.errorCode, this.errorMessage, this.carrierSpecific);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("class GetAllCustomerServicesResponse {\n");
      builder.append("    callResult: ");
      builder.append(formatField(this.callResult));
      builder.append("\n");
      builder.append("    customerId: ");
      builder.append(formatField(this.customerId));
      builder.append("\n");
      builder.append("    serviceList: ");
      builder.append(formatField(this.serviceList));
      builder.append("\n");
      builder.append("    errorCode: ");
      builder.append(formatField(this.errorCode));
      builder.append("\n");
      builder.append("    errorMessage: ");
      builder.append(formatField(this.errorMessage));
      builder.append("\n");
      builder.append("    carrierSpecific: ");
      builder.append(formatField(this.carrierSpecific));
      builder.append("\n");
      builder.append("}");
      return builder.toString();
   }

   static {
      // knownFields must contain all six serialized keys. Any key missing from it makes the
      // adapter reject JSON carrying that key.
      java.util.Collections.addAll(knownFields, "callResult", "customerId", "serviceList", "errorCode");
      knownFields.add("errorMessage");
      knownFields.add("carrierSpecific");
      requiredFields = new HashSet<>();
      // Each key added here becomes mandatory in the adapter's presence check.
      requiredFields.add("callResult");
      requiredFields.add("customerId");
      requiredFields.add("serviceList");
   }

   @JsonAdapter(CallResultAdapter3.class)
   public enum CallResult {
      _0("0"),
      _1("1");

      public final String value;

      private CallResult(String value) {
         this.value = value;
      }

      @Override
      public final String toString() {
         return String.valueOf(this.value);
      }
   }
}
