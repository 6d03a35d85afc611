/*
 * Converts the product catalogue's ID-document groups into IdDocument entries, tagging each with
 * its group, and writes them to the DAO as a full replacement inside one transaction.
 */
package sk.o2.radost.onboarding.iddocument

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.productcatalogue.ApiProductCatalogue
import sk.o2.productcatalogue.ProductCatalogueProcessor

@ContributesIntoSet(AppScope::class)
@Inject
class IdDocumentProductCatalogueProcessor(
  private val dao: IdDocumentDao,
) : ProductCatalogueProcessor {
  override fun process(apiProductCatalogue: ApiProductCatalogue) {
    val idDocuments = buildList {
      // With no idDocuments section the list stays empty, and replaceAll still runs with that
      // empty list.
      apiProductCatalogue.idDocuments?.let {
        // Entries are appended group by group (defaults first, then alternatives, then others),
        // each group keeping its catalogue order.
        it.skDefault.mapTo(this) { (type, name) ->
          IdDocument.SkDefault(
            type = IdDocumentType(type),
            name = name,
          )
        }

        it.skAlternative.mapTo(this) { (type, name) ->
          IdDocument.SkAlternative(
            type = IdDocumentType(type),
            name = name,
          )
        }

        it.other.mapTo(this) { (type, name) ->
          IdDocument.Other(
            type = IdDocumentType(type),
            name = name,
          )
        }
      }
    }

    dao.queries.transaction {
      dao.replaceAll(idDocuments)
    }
  }
}
