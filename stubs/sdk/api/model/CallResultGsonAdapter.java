// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** Maps GetPlansResponse.CallResult by its wire value "0" or "1". */
public final class CallResultGsonAdapter extends TypeAdapter<GetPlansResponse.CallResult> {
    @Override
    public GetPlansResponse.CallResult read(JsonReader reader) throws IOException {
        String value = reader.nextString();
        for (GetPlansResponse.CallResult result : GetPlansResponse.CallResult.values()) {
            if (result.value.equals(value)) {
                return result;
            }
        }
        throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    @Override
    public void write(JsonWriter writer, GetPlansResponse.CallResult result) throws IOException {
        writer.value(result.value);
    }
}
