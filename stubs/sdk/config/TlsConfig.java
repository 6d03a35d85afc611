// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package config;

/** The inputs from which the SDK derives the password of its TLS client certificate. */
public interface TlsConfig {
    String getPassphraseSeed();

    String getSalt();

    int getIterations();
}
