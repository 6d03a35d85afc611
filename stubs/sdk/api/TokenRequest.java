// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package api;

/** A login of the SDK with the carrier's eSIM validation token. */
public final class TokenRequest {
    public final String esimCarrierToken;

    public TokenRequest(String esimCarrierToken) {
        this.esimCarrierToken = esimCarrierToken;
    }
}
