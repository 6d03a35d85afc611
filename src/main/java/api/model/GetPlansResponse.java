/*
 * Holds a plans response made of a call result code, a list of plans and an optional
 * carrier-specific string, with JSON keys fixed by @SerializedName. Its knownFields and
 * requiredFields sets are read by GetPlansResponseAdapter, which rejects unknown JSON keys and
 * missing required ones before the fields are filled.
 */
package api.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;


/**
 * GetPlansResponse
 */
public class GetPlansResponse {
  /**
   * Every JSON key this model accepts, and a key outside this set makes GetPlansResponseAdapter
   * throw.
   */
  public static final HashSet knownFields = new HashSet();

  static {
    knownFields.add("callResult");
    knownFields.add("planList");
    knownFields.add("carrierSpecific");
  }

  /**
   * A subset of knownFields that must be present, and carrierSpecific is left out so that it may
   * be absent.
   */
  public static final HashSet requiredFields = new HashSet();

  static {
    requiredFields.add("callResult");
    requiredFields.add("planList");
  }

  @SerializedName("callResult")
  private CallResult callResult;
  @SerializedName("carrierSpecific")
  private String carrierSpecific;
  @SerializedName("planList")
  private List<Plan> planList = new ArrayList();

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;
    var o = (GetPlansResponse) obj;
    return Objects.equals(this.callResult, o.callResult)
        && Objects.equals(this.planList, o.planList)
        && Objects.equals(this.carrierSpecific, o.carrierSpecific);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(
        new Object[] {
            this.callResult, this.planList, this.carrierSpecific
        });
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder("class GetPlansResponse {\n    callResult: ");
    CallResult callResult = this.callResult;
    // Nested values get four spaces after each line break so that multi-line content stays
    // indented inside the braces.
    builder.append(callResult == null
            ? "null"
            : String.valueOf(callResult.value).replace("\n", "\n    "))
        .append("\n    planList: ");
    List<Plan> planList = this.planList;
    builder.append(planList == null
            ? "null"
            : planList.toString().replace("\n", "\n    "))
        .append("\n    carrierSpecific: ");
    String carrierSpecific = this.carrierSpecific;
    return builder.append(carrierSpecific != null
            ? carrierSpecific.replace("\n", "\n    ")
            : "null").append("\n}").toString();
  }


  @JsonAdapter(CallResultGsonAdapter.class)
  public enum CallResult {
    _0("0"),
    _1("1");

    public final String value;

    CallResult(String value) {
      this.value = value;
    }

    @Override
    public final String toString() {
      return String.valueOf(this.value);
    }
  }
}
