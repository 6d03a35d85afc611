/*
 * Gson adapter that validates LoginRequestTargetAPIHeader JSON before binding it. read parses the
 * next value into a JsonElement tree with elementAdapter, requires that tree to be an object and
 * runs LoginRequestTargetAPIHeader.validate. Only then does objectAdapter build the instance from
 * the tree. write works the other way: objectAdapter turns the instance into a tree and
 * elementAdapter streams it.
 */
package login.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class LoginRequestTargetAPIHeaderTypeAdapter extends TypeAdapter {
    public final TypeAdapter elementAdapter;
    public final TypeAdapter objectAdapter;

    public LoginRequestTargetAPIHeaderTypeAdapter(TypeAdapter objectAdapter, TypeAdapter elementAdapter) {
        this.objectAdapter = objectAdapter;
        this.elementAdapter = elementAdapter;
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws java.io.IOException {
        JsonElement jsonElement = (JsonElement) this.elementAdapter.read(jsonReader);
        // A value that is not an object, such as an array, makes getAsJsonObject throw
        // IllegalStateException before validation runs.
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        LoginRequestTargetAPIHeader.validate(jsonObject);
        return (LoginRequestTargetAPIHeader) this.objectAdapter.fromJsonTree(jsonObject);
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        LoginRequestTargetAPIHeader loginRequestTargetAPIHeader = (LoginRequestTargetAPIHeader) obj;
        this.elementAdapter.write(jsonWriter, this.objectAdapter.toJsonTree(loginRequestTargetAPIHeader).getAsJsonObject());
    }
}
