/*
 * Converts TransferProfileResponse.TransferCallResult, whose annotation points here, to and from
 * its "0" or "1" string form.
 */
package api.model;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;


public final class CallResultAdapter extends TypeAdapter<TransferProfileResponse.TransferCallResult> {
    @Override // com.google.gson.TypeAdapter
    public final TransferProfileResponse.TransferCallResult read(JsonReader jsonReader) throws java.io.IOException {
        String text = jsonReader.nextString();
        // values() returns a fresh copy of the constants on each call, so every read allocates one
        // small array before the linear scan.
        TransferProfileResponse.TransferCallResult[] values = TransferProfileResponse.TransferCallResult.values();
        for (TransferProfileResponse.TransferCallResult transferCallResult : values) {
            if (transferCallResult.value.equals(text)) {
                return transferCallResult;
            }
        }
        // Unknown text, like "2", raises IllegalArgumentException rather than yielding null, so
        // the enclosing parse fails too.
        throw new IllegalArgumentException(("Unexpected value '" + text + "'"));
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, TransferProfileResponse.TransferCallResult transferCallResult) throws java.io.IOException {
        jsonWriter.value(transferCallResult.value);
    }
}
