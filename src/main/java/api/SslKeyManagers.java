/*
 * Builds X.509 key managers for client TLS from a PKCS12 certificate that is stored as a raw app
 * resource.
 */
package api;

import android.content.Context;

import config.TlsConfig;
import crypto.PasswordDeriver;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import sk.o2.radost.R;

public abstract class SslKeyManagers {


    public static KeyManager[] createKeyManagers(Context context, TlsConfig tlsConfig) {
        try {
            // The one derived string unlocks both the PKCS12 store and the keys in it, so the
            // seed, salt and iteration count must match the values the certificate was packed
            // with. A failure in derivation, loading or init returns null instead of throwing.
            String derivedPassword = PasswordDeriver.derive(tlsConfig.getPassphraseSeed(), tlsConfig.getSalt(), tlsConfig.getIterations());
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = context.getResources().openRawResource(R.raw.tls_client_certificate)) {
                store.load(in, derivedPassword.toCharArray());
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance("X509");
            factory.init(store, derivedPassword.toCharArray());

            return factory.getKeyManagers();
        } catch (Exception e) {
            return null;
        }
    }
}
