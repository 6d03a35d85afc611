/*
 * Contract for observing the selectable ID-document items as a stream.
 */
package sk.o2.radost.onboarding.iddocument

import kotlinx.coroutines.flow.Flow

interface IdDocumentRepository {
  fun idDocumentItems(): Flow<List<IdDocumentItem>>
}
