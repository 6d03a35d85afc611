package sk.o2.radost.onboarding.iddocument

import app.cash.sqldelight.db.SqlDriver
import kotlinx.serialization.builtins.ListSerializer
import sk.o2.serialization.decodeOrNull

/**
 * One-off migration of ID documents stored in the `products` prefs file into the `idDocument` table.
 *
 * If the field `id_documents` is not `null` and its value can be decoded, each document is copied to the table.
 *
 * If the field is present, it is removed from the prefs file afterwards.
 */
internal fun idDocumentMigrationAction(migration: IdDocumentProductsMigration): (SqlDriver) -> Unit = { driver ->
    val unencryptedPrefs = migration.sharedPreferencesFactory.create("products")

    val idDocumentsJson = unencryptedPrefs.sharedPreferences.getString("id_documents", null)
    if (idDocumentsJson != null) {
        // A null result means the JSON could not be decoded. It is logged, nothing is inserted,
        // and the key is still removed below.
        val decodedIdDocuments = migration.json.decodeOrNull(
            deserializer = ListSerializer(PrefsIdDocument.serializer()),
            string = idDocumentsJson,
            logExceptions = true
        )

        decodedIdDocuments
            ?.forEach {
                val documentGroup = when (it) {
                    is PrefsIdDocument.Other -> "OTHER"
                    is PrefsIdDocument.SkAlternative -> "SK_ALTERNATIVE"
                    is PrefsIdDocument.SkDefault -> "SK_DEFAULT"
                }

                // The prefs id goes into the type column.
                driver.execute(null, "INSERT INTO idDocument(type, name, documentGroup) VALUES (?, ?, ?);", 3) {
                    bindString(0, it.id)
                    bindString(1, it.name)
                    bindString(2, documentGroup)
                }
            }

        // Removed even when decoding failed, so the migration never retries on the same data.
        unencryptedPrefs.sharedPreferences.edit().remove("id_documents").apply()
    }
}
