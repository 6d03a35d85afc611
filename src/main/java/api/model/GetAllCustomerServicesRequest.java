/*
 * Request model with four optional fields, all of which Gson maps from the JSON keys named in
 * @SerializedName. The static knownFields and requiredFields sets are what
 * GetAllCustomerServicesRequestAdapter checks incoming JSON against. A field added here must also
 * have its key added to knownFields, or the adapter rejects any JSON that contains it. equals,
 * hashCode and toString all cover the same four fields.
 */
package api.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Objects;

public class GetAllCustomerServicesRequest {
   /**
    * Lists every JSON key the adapter accepts; the static block fills it.
    */
   public static final HashSet knownFields = new HashSet<>();
   /**
    * Left empty by the static block, so no key is mandatory for a request.
    */
   public static final HashSet requiredFields;
   @SerializedName("customerId")
   private String customerId;
   @SerializedName("primaryMsisdn")
   private String primaryMsisdn;
   @SerializedName("primaryImsi")
   private String primaryImsi;
   @SerializedName("carrierSpecific")
   private Object carrierSpecific;

   public GetAllCustomerServicesRequest() {
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = true;
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         GetAllCustomerServicesRequest request = (GetAllCustomerServicesRequest)other;
         if (!Objects.equals(this.customerId, request.customerId) || !Objects.equals(this.primaryMsisdn, request.primaryMsisdn) || !Objects.equals(this.primaryImsi, request.primaryImsi) || !Objects.equals(this.carrierSpecific, request.carrierSpecific)) {
            equal = false;
         }

         return equal;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same four fields that equals compares, which keeps equal objects' hash codes
      // equal.
      return Objects.hash(this.customerId, this.primaryMsisdn, this.primaryImsi, this.carrierSpecific);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("class GetAllCustomerServicesRequest {\n");
      builder.append("    customerId: ");
      String text = this.customerId;
      String nullText = "null";
      if (text == null) {
         text = "null";
      } else {
         // Indents continuation lines by four spaces to keep multi-line values inside the block.
         // For example, "a\nb" is printed as "a\n    b".
         text = text.toString().replace("\n", "\n    ");
      }

      builder.append(text);
      builder.append("\n");
      builder.append("    primaryMsisdn: ");
      text = this.primaryMsisdn;
      if (text == null) {
         text = "null";
      } else {
         text = text.toString().replace("\n", "\n    ");
      }

      builder.append(text);
      builder.append("\n");
      builder.append("    primaryImsi: ");
      text = this.primaryImsi;
      if (text == null) {
         text = "null";
      } else {
         text = text.toString().replace("\n", "\n    ");
      }

      builder.append(text);
      builder.append("\n");
      builder.append("    carrierSpecific: ");
      Object specific = this.carrierSpecific;
      // Defaults to the literal "null" and is replaced only when carrierSpecific is set. This
      // gives the same result as the null checks used for the string fields.
      text = nullText;
      if (specific != null) {
         text = specific.toString().replace("\n", "\n    ");
      }

      builder.append(text);
      builder.append("\n");
      builder.append("}");
      return builder.toString();
   }

   static {
      knownFields.add("customerId");
      knownFields.add("primaryMsisdn");
      knownFields.add("primaryImsi");
      knownFields.add("carrierSpecific");
      requiredFields = new HashSet<>();
   }
}
