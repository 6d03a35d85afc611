/*
 * Turns every non-null entry of the "prefsDefault" preferences file into string key/value pairs
 * for the key-value table. Entries whose keys are on a fixed list or start with certain prefixes
 * are dropped, two token keys are renamed, and every other value is kept as its toString text.
 */
package sk.o2.keyvaluestore

import sk.o2.sharedpreferences.SharedPreferencesFactory

fun collectLegacyPreferences(
  sharedPreferencesFactory: SharedPreferencesFactory
): List<Pair<String, String>> {
  val all = sharedPreferencesFactory.create("prefsDefault").sharedPreferences.all
  if (all.isEmpty()) return emptyList()

  // Every listed branch returns false, so branch order does not matter; a key is kept only when it
  // reaches else and its value is non-null.
  return all
    .filter { (key, value) ->
      value != null && when {
        key == "payment_config" -> false
        key == "config_config" -> false
        key == "complex_config" -> false
        key == "products_and_texts_config" -> false
        key == "auth_config" -> false
        key == "config_sync_timestamp" -> false
        key == "payment_transaction_config" -> false
        key == "in_app_review_config" -> false
        key == "over_usage_details_config" -> false
        key == "face_reco_config" -> false
        key == "written_version" -> false
        key == "onboarding_state" -> false
        key == "extra_offers_config" -> false
        key == "userProfile_UPDATED" -> false
        key == "prefInvoiceProfile" -> false
        key == "serviceDocs_syncedAt" -> false
        key == "mcc_config" -> false
        key == "userProfile" -> false
        key == "prefLoggedIn" -> false
        key == "nbo_extras" -> false
        key == "dashboard_config" -> false
        key == "serviceToken_UPDATED" -> false
        key == "prefTariffType" -> false
        key == "prefGdprAgreements" -> false
        key == "legacy_config" -> false
        key == "fin_doc_config" -> false
        key == "sodas" -> false
        key == "serviceDocs_data" -> false
        // Prefix checks drop whole families of keys: "mcc_x" is dropped, and "mcc_config" would be
        // dropped by the prefix alone.
        key.startsWith("serviceSubscriber") -> false
        key.startsWith("serviceAppSlots_") -> false
        key.startsWith("serviceFinDocuments_") -> false
        key.startsWith("serviceExtraOffers_") -> false
        key.startsWith("nbos_") -> false
        key.startsWith("device_budget_") -> false
        key.startsWith("registeredCard_") -> false
        key.startsWith("mcc_") -> false
        else -> true
      }
    }
    .map { (key, value) ->
      val mappedKey = when {
        // Both token keys become "tokens", so if both exist the list holds two pairs with that
        // same key.
        key == "selfcare_tokens" -> "tokens"
        key == "serviceToken" -> "tokens"
        else -> key
      }
      // Values are stored as text: true becomes "true", 5L becomes "5", and a string set becomes
      // "[a, b]".
      mappedKey to value.toString()
    }
}
