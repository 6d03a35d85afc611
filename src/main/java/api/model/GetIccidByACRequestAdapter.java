/*
 * Validates a JSON object against the GetIccidByACRequest shape before binding it. The whole input
 * is first read into a tree, then checked for undeclared keys and for a non-primitive
 * activationCode or eid. Only after these checks is the tree handed to a delegate adapter that
 * builds the object. Writing goes the other way: the delegate turns the object into a tree, and
 * that tree is streamed out.
 */
package api.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Map;

public final class GetIccidByACRequestAdapter extends TypeAdapter<GetIccidByACRequest> {
    /**
     * Delegate that does the actual field binding between the tree and GetIccidByACRequest.
     */
    public final TypeAdapter<GetIccidByACRequest> objectAdapter;
    /**
     * Reads the raw input into a JsonElement tree and writes trees back out.
     */
    public final TypeAdapter<JsonElement> jsonElementAdapter;

    public GetIccidByACRequestAdapter(TypeAdapter<GetIccidByACRequest> objectAdapter, TypeAdapter<JsonElement> jsonElementAdapter) {
        this.objectAdapter = objectAdapter;
        this.jsonElementAdapter = jsonElementAdapter;
    }

    @Override // com.google.gson.TypeAdapter
    public final GetIccidByACRequest read(JsonReader jsonReader) throws java.io.IOException {
        // getAsJsonObject throws IllegalStateException unless the element is a JsonObject, so a
        // top-level array, primitive or null never gets past this line.
        JsonObject jsonObject = this.jsonElementAdapter.read(jsonReader).getAsJsonObject();
        // Reject any field that the request model does not declare
        for (Map.Entry entry : jsonObject.entrySet()) {
            if (!GetIccidByACRequest.fieldNames.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `GetIccidByACRequest` properties. JSON: %s", entry.getKey(), jsonObject.toString()));
            }
        }
        // A missing key or an explicit null is allowed, and any primitive passes; an array or
        // object, as in {"activationCode":["x"]}, is rejected.
        if (jsonObject.get("activationCode") != null && !(jsonObject.get("activationCode") instanceof JsonNull) && !(jsonObject.get("activationCode") instanceof JsonPrimitive)) {
            throw new IllegalArgumentException(("Expected the field `activationCode` to be a primitive type in the JSON string but got `" + jsonObject.get("activationCode").toString() + "`"));
        }
        if (jsonObject.get("eid") != null && !(jsonObject.get("eid") instanceof JsonNull) && !(jsonObject.get("eid") instanceof JsonPrimitive)) {
            throw new IllegalArgumentException(("Expected the field `eid` to be a primitive type in the JSON string but got `" + jsonObject.get("eid").toString() + "`"));
        }
        // Binds from the tree that was already parsed and checked, so the stream is read only
        // once.
        return this.objectAdapter.fromJsonTree(jsonObject);
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, GetIccidByACRequest request) throws java.io.IOException {
        this.jsonElementAdapter.write(jsonWriter, this.objectAdapter.toJsonTree(request).getAsJsonObject());
    }
}
