/*
 * Converts ResultCodeResponse.ValidateResultCode to and from JSON by the constant's value text,
 * scanning all constants on each read.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class ValidateResultCodeAdapter extends TypeAdapter<ResultCodeResponse.ValidateResultCode> {
    @Override // com.google.gson.TypeAdapter
    public final ResultCodeResponse.ValidateResultCode read(JsonReader jsonReader) throws java.io.IOException {
        String text = jsonReader.nextString();
        // Each values() call returns a new array copy of the constants, so one array is allocated
        // per read.
        ResultCodeResponse.ValidateResultCode[] values = ResultCodeResponse.ValidateResultCode.values();
        for (ResultCodeResponse.ValidateResultCode validateResultCode : values) {
            if (validateResultCode.value.equals(text)) {
                return validateResultCode;
            }
        }
        // Reached when no value equals the input exactly; the exception message quotes the raw
        // text.
        throw new IllegalArgumentException(("Unexpected value '" + text + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, ResultCodeResponse.ValidateResultCode validateResultCode) throws java.io.IOException {
        jsonWriter.value(validateResultCode.value);
    }
}
