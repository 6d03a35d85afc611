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

import api.model.MessageFormatter;
import text.StringConcat;
import unnamed.HashCombiner;

/**
 * Validating Gson adapter for LoginResponse. Checks run in this order: unknown keys, required
 * keys, then per-field types. The first failure throws IllegalArgumentException.
 */
public final class LoginResponseTypeAdapter extends TypeAdapter {
    public final TypeAdapter elementAdapter;
    public final TypeAdapter objectAdapter;

    /**
     * The first argument is the object adapter and the second the element adapter.
     */
    public LoginResponseTypeAdapter(TypeAdapter typeAdapter, TypeAdapter typeAdapter2) {
        this.objectAdapter = typeAdapter;
        this.elementAdapter = typeAdapter2;
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws MalformedJsonException, MalformedURLException, UnknownHostException {
        JsonElement jsonElement = (JsonElement) this.elementAdapter.read(jsonReader);
        if (jsonElement == null) {
            if (!LoginResponse.requiredFields.isEmpty()) {
                throw new IllegalArgumentException(MessageFormatter.concat("The required field(s) ", LoginResponse.requiredFields.toString(), " in LoginResponse is not found in the empty JSON string"));
            }
        } else {
            HashSet hashSet = LoginResponse.knownFields;
        }
        // A key outside LoginResponse.knownFields fails the read even when all required fields are
        // fine.
        for (Map.Entry entry : (Set<Map.Entry>) jsonElement.c().members.entrySet()) {
            if (!LoginResponse.knownFields.contains(entry.getKey())) {
                throw new IllegalArgumentException(String.format("The field `%s` in the JSON string is not defined in the `LoginResponse` properties. JSON: %s", entry.getKey(), jsonElement.toString()));
            }
        }
        for (String fieldName : (HashSet<String>) LoginResponse.requiredFields) {
            if (jsonElement.c().g(fieldName) == null) {
                throw new IllegalArgumentException(HashCombiner.concat("The required field `", fieldName, "` is not found in the JSON string: ", jsonElement.toString()));
            }
        }
        JsonObject jsonObject = jsonElement.c();
        JsonElement s = jsonObject.g("callResult");
        if (!(s instanceof JsonPrimitive)) {
            throw new IllegalArgumentException(com.google.android.exoplayer2.b_2.n(jsonObject, "callResult", "Expected the field `callResult` to be a primitive type in the JSON string but got `", "`"));
        }
        // callResult must be a primitive whose value matches a CallResult code. "1" passes, while
        // "2" throws here, before conversion. The loop does not stop at a match, which does not
        // change the outcome.
        String callResultValue = jsonObject.g("callResult").d();
        boolean known = false;
        for (LoginResponse.CallResult callResult : LoginResponse.CallResult.values()) {
            if (String.valueOf(callResult.code).equals(callResultValue)) {
                known = true;
            }
        }
        if (!known) {
            throw new IllegalArgumentException(StringConcat.concat("Unexpected value '", callResultValue, "'"));
        }
        // token and errorCode are optional. Absent or JSON null passes, and anything else must be
        // a primitive.
        if (jsonObject.g("token") != null) {
            JsonElement s2 = jsonObject.g("token");
            if (!(s2 instanceof JsonNull)) {
                JsonElement s3 = jsonObject.g("token");
                if (!(s3 instanceof JsonPrimitive)) {
                    throw new IllegalArgumentException(com.google.android.exoplayer2.b_2.n(jsonObject, "token", "Expected the field `token` to be a primitive type in the JSON string but got `", "`"));
                }
            }
        }
        if (jsonObject.g("errorCode") != null) {
            JsonElement s5 = jsonObject.g("errorCode");
            if (!(s5 instanceof JsonNull)) {
                JsonElement s6 = jsonObject.g("errorCode");
                if (!(s6 instanceof JsonPrimitive)) {
                    throw new IllegalArgumentException(com.google.android.exoplayer2.b_2.n(jsonObject, "errorCode", "Expected the field `errorCode` to be a primitive type in the JSON string but got `", "`"));
                }
            }
        }
        // errorMessage follows the same rule. Each accepted case returns the converted object, and
        // only a present, non-null, non-primitive value reaches the throw.
        if (jsonObject.g("errorMessage") == null) {
            return (LoginResponse) this.objectAdapter.fromJsonTree(jsonElement);
        }
        JsonElement s7 = jsonObject.g("errorMessage");
        if (s7 instanceof JsonNull) {
            return (LoginResponse) this.objectAdapter.fromJsonTree(jsonElement);
        }
        JsonElement s8 = jsonObject.g("errorMessage");
        if (s8 instanceof JsonPrimitive) {
            return (LoginResponse) this.objectAdapter.fromJsonTree(jsonElement);
        }
        throw new IllegalArgumentException(com.google.android.exoplayer2.b_2.n(jsonObject, "errorMessage", "Expected the field `errorMessage` to be a primitive type in the JSON string but got `", "`"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) {
        // Writing skips all validation.
        LoginResponse loginResponse = (LoginResponse) obj;
        this.elementAdapter.write(jsonWriter, this.objectAdapter.d(loginResponse).c());
    }
}
