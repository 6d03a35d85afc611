/*
 * Reads a GetPlansResponse only after checking the raw JSON against the model's field rules, and
 * writes one by building a tree first. Reading parses the input into a JsonObject through
 * elementAdapter, rejects unknown and missing keys using the sets on GetPlansResponse, checks each
 * field's JSON type and passes every plan entry to Plan.validate. Only then does delegate bind the
 * checked tree. Writing reverses this: delegate builds the tree and elementAdapter streams it out.
 */
package api.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;


public final class GetPlansResponseAdapter extends TypeAdapter {
  /**
   * delegate converts GetPlansResponse to and from a JsonElement tree, and elementAdapter reads
   * and writes that tree as JSON text.
   */
  public final TypeAdapter delegate;
  public final TypeAdapter elementAdapter;

  public GetPlansResponseAdapter(TypeAdapter delegate, TypeAdapter elementAdapter) {
    super();
    this.delegate = delegate;
    this.elementAdapter = elementAdapter;
  }

  @Override
  public Object read(JsonReader jsonReader) throws java.io.IOException {
    var jsonObj = ((JsonElement) this.elementAdapter.read(jsonReader)).getAsJsonObject();
    Map members = jsonObj.asMap();

    // Reject fields the model does not declare
    for (Map.Entry entry : (Set<Map.Entry>) members.entrySet()) {
      if (!GetPlansResponse.knownFields.contains(entry.getKey())) {
        throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `GetPlansResponse` properties. JSON: %s", entry.getKey(), jsonObj.toString()));
      }
    }

    for (String field : (HashSet<String>) GetPlansResponse.requiredFields) {
      // A key present with JSON null is stored as JsonNull rather than null, so it passes this
      // check and is then rejected by the type checks below.
      if (jsonObj.get(field) == null) {
        throw new IllegalArgumentException(("The required field `" + field + "` is not found in the JSON string: " + jsonObj.toString()));
      }
    }

    JsonElement callResult = jsonObj.get("callResult");
    if (!(callResult instanceof JsonPrimitive)) {
      throw new IllegalArgumentException(("Expected the field `callResult` to be a primitive type in the JSON string but got `" + jsonObj.get("callResult").toString() + "`"));
    }

    JsonElement planListElement = jsonObj.get("planList");
    if (!(planListElement instanceof JsonArray)) {
      throw new IllegalArgumentException(("Expected the field `planList` to be an array in the JSON string but got `" + jsonObj.get("planList").toString() + "`"));
    }

    JsonArray planList = (JsonArray) members.get("planList");
    for (int i = 0; i < planList.size(); i++) {
      // Each entry must be a JSON object, because getAsJsonObject throws IllegalStateException for
      // any other element.
      Plan.validate(planList.get(i).getAsJsonObject());
    }

    if (jsonObj.get("carrierSpecific") != null) {
      JsonElement carrierSpecific = jsonObj.get("carrierSpecific");
      // carrierSpecific may be absent or JSON null, and only a present non-null value has to be a
      // primitive.
      if (!(carrierSpecific instanceof JsonNull)) {
        JsonElement carrierSpecificValue = jsonObj.get("carrierSpecific");
        if (!(carrierSpecificValue instanceof JsonPrimitive)) {
          throw new IllegalArgumentException(("Expected the field `carrierSpecific` to be a primitive type in the JSON string but got `" + jsonObj.get("carrierSpecific").toString() + "`"));
        }
      }
    }

    return (GetPlansResponse) this.delegate.fromJsonTree(jsonObj);
  }

  @Override
  public void write(JsonWriter jsonWriter, Object o) throws java.io.IOException {
    var response = (GetPlansResponse) o;
    this.elementAdapter.write(jsonWriter, this.delegate.toJsonTree(response).getAsJsonObject());
  }
}
