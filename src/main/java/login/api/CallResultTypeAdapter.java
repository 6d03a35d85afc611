/*
 * Converts LoginResponse.CallResult to and from its code string in Gson streams. Reading takes the
 * next token as a string and returns the constant whose code matches it exactly, so a token of "1"
 * yields _1. Writing emits the constant's code as a JSON string.
 */
package login.api;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class CallResultTypeAdapter extends TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws java.io.IOException {
        String value = jsonReader.nextString();
        for (LoginResponse.CallResult callResult : LoginResponse.CallResult.values()) {
            if (String.valueOf(callResult.code).equals(value)) {
                return callResult;
            }
        }
        // A token that matches no code, such as "2", ends the read here.
        throw new IllegalArgumentException(("Unexpected value '" + value + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws java.io.IOException {
        LoginResponse.CallResult callResult = (LoginResponse.CallResult) obj;
        jsonWriter.value(String.valueOf(callResult.code));
    }
}
