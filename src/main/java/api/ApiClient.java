/*
 * Holds the ApiService whose shared headers map carries the bearer token, and turns failed calls
 * into readable messages. The result handlers call extractErrorMessage with their own client on
 * failure, so each of them builds its error text the same way.
 */
package api;

import com.google.gson.Gson;

import java.util.Map;

import network.ApiException;
import network.ApiService;

public final class ApiClient implements AuthenticatedClient {
    public final ApiService service;

    public ApiClient(ApiService service) {
        this.service = service;
    }

    public final void setAuthToken(String token) {
        String authValue = ("Bearer " + token);
        this.service.headers.put("Authorization", authValue);

    }

    public static String extractErrorMessage(ApiClient client, ApiException exception) {
        // getClass() throws NullPointerException for a null client, before any parsing starts.
        client.getClass();
        String beError = exception.getMessage();

        try {
            Gson gson = new Gson();
            // An error body like {"ROOT":{"Error":{"Description":"Bad MSISDN"}}} yields "Bad
            // MSISDN". Any parse or cast failure is swallowed by the empty catch, and a missing
            // level leaves the exception's own message in place.
            Map<String, Object> errorJsonObject = (Map) gson.fromJson(exception.errorBody, Map.class);
            Map<String, Object> root = (Map) errorJsonObject.get("ROOT");
            if (root != null) {
                Map<String, String> errorObject = (Map) root.get("Error");
                if (errorObject != null) {
                    beError = errorObject.get("Description");
                }
            }
        } catch (Exception e) {
        }

        beError = beError == null ? exception.getMessage() : beError;
        return beError;
    }


}
