// Test-side stand-in for the device's Android keystore, which Robolectric doesn't have: a JCA
// provider named "AndroidKeyStore" that keeps AES keys in memory under their alias, so that
// KeyGeneratorImpl and ValueEncryptorImpl run unchanged in a test's logged-in start.
package sk.o2.encryption

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

object AndroidKeyStoreStandIn {
    /**
     * The keys live on the object, not on the SPI instances, because JCA creates a new SPI object
     * for each getInstance call. All of them, and every test in the JVM, share these keys.
     */
    private val keys = ConcurrentHashMap<String, SecretKey>()

    /** Registers the provider once per JVM; keys live for the JVM's run. */
    fun install() {
        // Security.addProvider puts the provider last in preference order. It is reached by its
        // name or by asking for the "AndroidKeyStore" keystore type.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(StandInProvider())
    }

    private class StandInProvider : Provider("AndroidKeyStore", "1.0", "test stand-in") {
        init {
            // JCA creates these SPI classes by reflection from the registered class names, which
            // is why both are public nested classes with no-arg constructors.
            put("KeyStore.AndroidKeyStore", KeyStoreStandIn::class.java.name)
            put("KeyGenerator.AES", AesKeyGeneratorStandIn::class.java.name)
        }
    }

    class KeyStoreStandIn : KeyStoreSpi() {
        /**
         * The password is ignored, and an alias that was never stored gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // A key that isn't a SecretKey fails this cast with ClassCastException.
            keys[alias] = key as SecretKey
        }
        /**
         * Raw key bytes and certificate entries are refused. Only SecretKey entries set through
         * the other overload are kept.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Copies the aliases to a list, so the enumeration is a snapshot that later writes don't
         * change.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Load and store do nothing, but KeyStore.load must still be called first, because
         * KeyStore refuses every other call until it has been loaded.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** Makes a software AES key of the spec's size and stores it under the spec's alias. */
    class AesKeyGeneratorStandIn : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random: SecureRandom? = null

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any other parameter spec fails this cast. The random source is kept for
            // engineGenerateKey.
            spec = params as KeyGenParameterSpec
            this.random = random
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialised" }
            val generator = javax.crypto.KeyGenerator.getInstance("AES", "SunJCE")
            // Uses SunJCE's AES generator with the spec's key size, and the given random or a new
            // SecureRandom when none was passed.
            generator.init(spec.keySize, random ?: SecureRandom())
            // The new key is stored under the spec's alias before it is returned, which is what
            // lets the keystore find it afterwards.
            return generator.generateKey().also { keys[spec.keystoreAlias] = it }
        }
    }
}
