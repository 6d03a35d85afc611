// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package crypto;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/** Derives a password from a seed and salt with PBKDF2. */
public final class PasswordDeriver {
    private PasswordDeriver() {
    }

    public static String derive(String seed, String salt, int iterations) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(seed.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), iterations, 256);
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        return Base64.getEncoder().encodeToString(key);
    }
}
