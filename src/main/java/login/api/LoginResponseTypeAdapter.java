/*
 * Gson adapter that validates a LoginResponse JSON tree before binding it. read parses with
 * elementAdapter and checks the tree in order: unknown keys against LoginResponse.knownFields,
 * then each required key, then that callResult is a primitive whose text equals a CallResult code,
 * and finally that token, errorCode and errorMessage are each absent, null or primitive. The first
 * failing check throws IllegalArgumentException. A passing tree goes to objectAdapter, which binds
 * callResult through CallResultTypeAdapter. write converts the instance to a tree and streams it.
 */
package login.api;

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
import java.util.Set;


public final class LoginResponseTypeAdapter extends TypeAdapter {
    public final TypeAdapter elementAdapter;
    public final TypeAdapter objectAdapter;

    public LoginResponseTypeAdapter(TypeAdapter objectAdapter, TypeAdapter elementAdapter) {
        this.objectAdapter = objectAdapter;
        this.elementAdapter = elementAdapter;
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws java.io.IOException {
        JsonElement jsonElement = (JsonElement) this.elementAdapter.read(jsonReader);
        // A null element fails here because requiredFields contains callResult; the message lists
        // the whole required set.
        if (jsonElement == null) {
            if (!LoginResponse.requiredFields.isEmpty()) {
                throw new IllegalArgumentException(("The required field(s) " + LoginResponse.requiredFields.toString() + " in LoginResponse is not found in the empty JSON string"));
            }
        }
        // Each getAsJsonObject call requires an object; an array at the top level throws
        // IllegalStateException.
        for (Map.Entry entry : jsonElement.getAsJsonObject().entrySet()) {
            if (!LoginResponse.knownFields.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `LoginResponse` properties. JSON: %s", entry.getKey(), jsonElement.toString()));
            }
        }
        for (String fieldName : (HashSet<String>) LoginResponse.requiredFields) {
            if (jsonElement.getAsJsonObject().get(fieldName) == null) {
                throw new IllegalArgumentException(("The required field `" + fieldName + "` is not found in the JSON string: " + jsonElement.toString()));
            }
        }
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        JsonElement callResultElement = jsonObject.get("callResult");
        if (!(callResultElement instanceof JsonPrimitive)) {
            throw new IllegalArgumentException(("Expected the field `callResult` to be a primitive type in the JSON string but got `" + jsonObject.get("callResult").toString() + "`"));
        }
        // getAsString yields a number's text, so "callResult": 1 and "callResult": "1" both match
        // _1. By contrast, 1.0 gives "1.0" and true gives "true", and neither matches any code.
        String callResultValue = jsonObject.get("callResult").getAsString();
        boolean known = false;
        // The loop scans every constant without stopping early; a single match is enough to set
        // known.
        for (LoginResponse.CallResult callResult : LoginResponse.CallResult.values()) {
            if (String.valueOf(callResult.code).equals(callResultValue)) {
                known = true;
            }
        }
        // Rejecting here, with the same message CallResultTypeAdapter uses, stops an unknown code
        // before objectAdapter starts binding.
        if (!known) {
            throw new IllegalArgumentException(("Unexpected value '" + callResultValue + "'"));
        }
        if (jsonObject.get("token") != null) {
            JsonElement token = jsonObject.get("token");
            if (!(token instanceof JsonNull)) {
                JsonElement tokenValue = jsonObject.get("token");
                if (!(tokenValue instanceof JsonPrimitive)) {
                    throw new IllegalArgumentException(("Expected the field `token` to be a primitive type in the JSON string but got `" + jsonObject.get("token").toString() + "`"));
                }
            }
        }
        if (jsonObject.get("errorCode") != null) {
            JsonElement errorCode = jsonObject.get("errorCode");
            if (!(errorCode instanceof JsonNull)) {
                JsonElement errorCodeValue = jsonObject.get("errorCode");
                if (!(errorCodeValue instanceof JsonPrimitive)) {
                    throw new IllegalArgumentException(("Expected the field `errorCode` to be a primitive type in the JSON string but got `" + jsonObject.get("errorCode").toString() + "`"));
                }
            }
        }
        // For errorMessage, an absent key, JSON null and a primitive each return the bound object;
        // only an object or array reaches the throw at the end.
        if (jsonObject.get("errorMessage") == null) {
            return (LoginResponse) this.objectAdapter.fromJsonTree(jsonElement);
        }
        JsonElement errorMessage = jsonObject.get("errorMessage");
        if (errorMessage instanceof JsonNull) {
            return (LoginResponse) this.objectAdapter.fromJsonTree(jsonElement);
        }
        JsonElement errorMessageValue = jsonObject.get("errorMessage");
        if (errorMessageValue instanceof JsonPrimitive) {
            return (LoginResponse) this.objectAdapter.fromJsonTree(jsonElement);
        }
        throw new IllegalArgumentException(("Expected the field `errorMessage` to be a primitive type in the JSON string but got `" + jsonObject.get("errorMessage").toString() + "`"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        LoginResponse loginResponse = (LoginResponse) obj;
        this.elementAdapter.write(jsonWriter, this.objectAdapter.toJsonTree(loginResponse).getAsJsonObject());
    }
}
