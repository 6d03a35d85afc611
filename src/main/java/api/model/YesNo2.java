/*
 * Two-valued flag serialized as lowercase "yes" and "no" through YesNoAdapter2.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(YesNoAdapter2.class)
public enum YesNo2 {
   YES("yes"),
   NO("no");

   public final String value;

   private YesNo2(String value) {
      this.value = value;
   }

   @Override
   public final String toString() {
      return String.valueOf(this.value);
   }
}
