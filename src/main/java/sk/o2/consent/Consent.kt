/*
 * Holds one consent record: its type, whether it was given, the text shown, a timestamp and a
 * synced flag. equals compares all five fields, so two records with the same values are equal.
 */
package sk.o2.consent

class Consent(
  val type: Consent.Type,
  val given: Boolean,
  val uiText: String,
  val timestamp: Long,
  val synced: Boolean
) {
  enum class Type {
    TERMS_OF_USE, ANALYTICS_TRACKING, MARKETING_TRACKING, TECHNICAL_TRACKING,
    BUNDLING_TERMS_OF_USE
  }
    public override fun toString(): String = "Consent(type=$type, given=$given, uiText=$uiText, timestamp=$timestamp, synced=$synced)"

    /**
     * Folds the fields in with multiplier 31, in the same order that equals checks them, so equal
     * records always get equal hashes.
     */
    public override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + (if (given) 1231 else 1237)
        result = result * 31 + uiText.hashCode()
        result = result * 31 + timestamp.hashCode()
        result = result * 31 + (if (synced) 1231 else 1237)
        return result
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Consent) return false

        if (type != other.type) return false
        if (given != other.given) return false
        if (uiText != other.uiText) return false
        if (timestamp != other.timestamp) return false
        if (synced != other.synced) return false

        return true
    }
}
