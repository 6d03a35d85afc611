/*
 * Gson adapter for LoginRequest that checks a parsed JSON tree against LoginRequest's field sets
 * and value types before binding. read parses with elementAdapter and rejects unknown top-level
 * keys, then missing required keys. It then checks each value's kind and hands the nested header
 * to LoginRequestTargetAPIHeader.validate. Only a tree that passes every check reaches
 * objectAdapter. write converts the instance to a tree and streams it through the same two
 * adapters.
 */
package login.api;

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


public final class LoginRequestTypeAdapter extends TypeAdapter {
    public final TypeAdapter elementAdapter;
    public final TypeAdapter objectAdapter;

    public LoginRequestTypeAdapter(TypeAdapter objectAdapter, TypeAdapter elementAdapter) {
        this.objectAdapter = objectAdapter;
        this.elementAdapter = elementAdapter;
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws java.io.IOException {
        JsonElement jsonElement = (JsonElement) this.elementAdapter.read(jsonReader);
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // A map view of the object's members, used for the key scan and later to fetch the nested
        // header object.
        Map members = jsonObject.asMap();
        for (Map.Entry entry : (Set<Map.Entry>) members.entrySet()) {
            if (!LoginRequest.knownFields.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `LoginRequest` properties. JSON: %s", entry.getKey(), jsonObject.toString()));
            }
        }
        for (String fieldName : (HashSet<String>) LoginRequest.requiredFields) {
            if (jsonObject.get(fieldName) == null) {
                throw new IllegalArgumentException(("The required field `" + fieldName + "` is not found in the JSON string: " + jsonObject.toString()));
            }
        }
        // organization is optional. An absent key or JSON null skips the check; any other value
        // must be a primitive.
        if (jsonObject.get("organization") != null) {
            JsonElement organization = jsonObject.get("organization");
            if (!(organization instanceof JsonNull)) {
                JsonElement organizationValue = jsonObject.get("organization");
                if (!(organizationValue instanceof JsonPrimitive)) {
                    throw new IllegalArgumentException(("Expected the field `organization` to be a primitive type in the JSON string but got `" + jsonObject.get("organization").toString() + "`"));
                }
            }
        }
        // esimSdkId and UUID are checked unconditionally, so a read fails unless both hold
        // primitive values.
        JsonElement esimSdkId = jsonObject.get("esimSdkId");
        if (!(esimSdkId instanceof JsonPrimitive)) {
            throw new IllegalArgumentException(("Expected the field `esimSdkId` to be a primitive type in the JSON string but got `" + jsonObject.get("esimSdkId").toString() + "`"));
        }
        JsonElement uuid = jsonObject.get("UUID");
        if (!(uuid instanceof JsonPrimitive)) {
            throw new IllegalArgumentException(("Expected the field `UUID` to be a primitive type in the JSON string but got `" + jsonObject.get("UUID").toString() + "`"));
        }
        // An absent or null targetAPIHeader is skipped. Any other value is cast to JsonObject, so
        // a string here fails with ClassCastException instead of IllegalArgumentException.
        if (jsonObject.get("targetAPIHeader") != null) {
            JsonElement targetAPIHeader = jsonObject.get("targetAPIHeader");
            if (!(targetAPIHeader instanceof JsonNull)) {
                // The nested object is checked by the header's own rules, which catch unknown or
                // missing keys inside the header that the outer key scan never looks at.
                LoginRequestTargetAPIHeader.validate((JsonObject) members.get("targetAPIHeader"));
            }
        }
        // The tree is bound only after all checks pass, so objectAdapter never sees unknown keys
        // or wrongly typed values.
        return (LoginRequest) this.objectAdapter.fromJsonTree(jsonObject);
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        LoginRequest loginRequest = (LoginRequest) obj;
        this.elementAdapter.write(jsonWriter, this.objectAdapter.toJsonTree(loginRequest).getAsJsonObject());
    }
}
