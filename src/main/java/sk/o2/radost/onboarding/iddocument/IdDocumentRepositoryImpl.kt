/*
 * Observes the stored ID documents and turns each into an IdDocumentItem. The subtype is chosen
 * from the document's group and its type string, and any string that is not matched becomes that
 * group's Unknown variant. Each emitted list has Residence.Other prepended.
 */
package sk.o2.radost.onboarding.iddocument

import sk.o2.onboarding.di.OnboardingScope

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sk.o2.dispatcherprovider.DispatcherProvider

@ContributesBinding(OnboardingScope::class)
@Inject
@SingleIn(OnboardingScope::class)
internal class IdDocumentRepositoryImpl(
  private val dao: IdDocumentDao,
  private val dispatcherProvider: DispatcherProvider,
) : IdDocumentRepository {
  /**
   * Built on the first call and then kept, so every caller of idDocumentItems gets the same Flow
   * object, while each collection runs the query for itself.
   */
  private val itemsDelegate = lazy {
    dao.idDocuments().asFlow()
      .mapToList(dispatcherProvider.io)
      .map { documents ->
        val items = documents.mapTo(mutableListOf()) {
          // Types are matched by the data class's exact string equality, so spelling or case
          // differences fall through; for example an SkDefault with IdDocumentType("Passport")
          // becomes Sk.Unknown.
          when (it) {
            is IdDocument.SkDefault -> when (it.type) {
              IdDocumentType("ID card") -> IdDocumentItem.Document.Sk.Id(
                type = it.type,
                name = it.name,
              )

              IdDocumentType("passport") -> IdDocumentItem.Document.Sk.Passport(
                type = it.type,
                name = it.name,
              )

              else -> IdDocumentItem.Document.Sk.Unknown(
                type = it.type,
                name = it.name,
              )
            }

            is IdDocument.SkAlternative -> when (it.type) {
              // Every SkAlternative entry becomes a residence permission rather than a document
              // item.
              IdDocumentType("permanent residence permission") -> IdDocumentItem.Residence.Permission.Permanent(
                type = it.type,
                name = it.name,
              )

              IdDocumentType("interim residence permission") -> IdDocumentItem.Residence.Permission.Interim(
                type = it.type,
                name = it.name,
              )

              else -> IdDocumentItem.Residence.Permission.Unknown(
                type = it.type,
                name = it.name,
              )
            }

            is IdDocument.Other -> when (it.type) {
              IdDocumentType("ID card EU") -> IdDocumentItem.Document.Other.EuId(
                type = it.type,
                name = it.name,
              )

              // The same "passport" string maps to Sk.Passport or Other.Passport depending on the
              // document's group.
              IdDocumentType("passport") -> IdDocumentItem.Document.Other.Passport(
                type = it.type,
                name = it.name,
              )

              IdDocumentType("diplomatic passport") -> IdDocumentItem.Document.Other.DiplomaticPassport(
                type = it.type,
                name = it.name,
              )

              else -> IdDocumentItem.Document.Other.Unknown(
                type = it.type,
                name = it.name,
              )
            }
          }
        }

        // Other option must always be at the beginning
        listOf(IdDocumentItem.Residence.Other) + items
      }
  }

  override fun idDocumentItems(): Flow<List<IdDocumentItem>> = itemsDelegate.value
}
