// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package api.model;

import com.google.gson.JsonObject;

/** One tariff plan of a GetPlansResponse. */
public class Plan {
    /** Rejects a plan that is missing from the JSON list. */
    public static void validate(JsonObject jsonObject) {
        if (jsonObject == null) {
            throw new IllegalArgumentException("The plan is not found in the JSON string");
        }
    }
}
