package sk.o2.hash

import android.util.Base64

/**
 * Wrapper for Android's Base64.* constants
 */
enum class Base64Flags(val value: Int) {
    // Default behavior.
    DEFAULT(0),

    // Encode or decode without any line terminators.
    NO_WRAP(Base64.NO_WRAP),

    // Same as [NO_WRAP] with the URL-safe alphabet and without padding.
    NO_WRAP_NO_PADDING_URL_SAFE(Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
}
