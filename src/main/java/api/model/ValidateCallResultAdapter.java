/*
 * Converts ValidateOtpResponse.ValidateCallResult to and from its JSON string by matching the
 * input against each constant's value.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class ValidateCallResultAdapter extends TypeAdapter<ValidateOtpResponse.ValidateCallResult> {
    @Override // com.google.gson.TypeAdapter
    public final ValidateOtpResponse.ValidateCallResult read(JsonReader jsonReader) throws java.io.IOException {
        // Number tokens come back as text, so a bare 0 reads as _0; null or boolean tokens make
        // nextString throw IllegalStateException.
        String text = jsonReader.nextString();
        ValidateOtpResponse.ValidateCallResult[] values = ValidateOtpResponse.ValidateCallResult.values();
        for (ValidateOtpResponse.ValidateCallResult validateCallResult : values) {
            if (validateCallResult.value.equals(text)) {
                return validateCallResult;
            }
        }
        // Any other text, such as "2" or "", fails with IllegalArgumentException naming the bad
        // value.
        throw new IllegalArgumentException(("Unexpected value '" + text + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, ValidateOtpResponse.ValidateCallResult validateCallResult) throws java.io.IOException {
        jsonWriter.value(validateCallResult.value);
    }
}
