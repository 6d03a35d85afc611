/*
 * Turns a fetched product catalogue into ServiceDetails and ServiceOptions lists and hands each
 * list to its DAO's saveAll. It is registered as one member of the app's set of
 * ProductCatalogueProcessor implementations.
 */
package sk.o2.servicedetails

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import sk.o2.productcatalogue.ApiProductCatalogue
import sk.o2.productcatalogue.ProductCatalogueProcessor
import sk.o2.services.ServiceAction
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceOptionsId
import sk.o2.services.ServiceRemoteId
import sk.o2.services.ServiceTermId

/**
 * Stores the catalogue's services (names, terms, how a used-up service is renewed) and the option
 * groups that services offer, each group under its description.
 */
@Inject
@ContributesIntoSet(AppScope::class)
class ServiceDetailsAndOptionsProductCatalogueProcessor(
    private val serviceDetailsDao: ServiceDetailsDaoImpl,
    private val serviceOptionsDao: ServiceOptionsDaoImpl,
) : ProductCatalogueProcessor {

    override fun process(apiProductCatalogue: ApiProductCatalogue) {
        // A catalogue with no products section returns here, so both stores keep the rows they
        // already had.
        val products = apiProductCatalogue.products ?: return
        // Fields the catalogue does not carry are stored as null: the Google Play link, the
        // deactivation and active texts, the UI category and the overriding activation text. A
        // productClass that matches no entry name exactly, including letter case, also becomes
        // null.
        serviceDetailsDao.saveAll(
            products.product.map { product ->
                ServiceDetails(
                    id = ServiceRemoteId(product.productId),
                    name = product.productName,
                    longName = product.productLongName,
                    resetId = product.usageManagement?.resetProductId?.let(::ServiceRemoteId),
                    resetAction = product.usageManagement?.action?.let(::ServiceAction),
                    hasUnlimitedFu = product.hasUnlimitedFU,
                    serviceTerms = product.serviceTerms?.map { ServiceTerm(ServiceTermId(it.termId), it.termText) },
                    googlePlayLink = null,
                    productClass = ServiceDetails.ProductClass.entries.firstOrNull { it.name == product.productClass },
                    additionalActivationText = product.productActivationAdditionalText,
                    additionalDeactivationText = null,
                    additionalActiveText = null,
                    uiCategoryId = null,
                    overridingActivationText = null,
                )
            },
        )
        // This is a second saveAll call after the details save, so the two writes run as two
        // separate transactions. A missing productOptions list is passed on as an empty list.
        serviceOptionsDao.saveAll(
            products.productOptions.orEmpty().map { group ->
                ServiceOptions(
                    ServiceOptionsId(group.description),
                    group.options.map {
                        // The group's description becomes its id, so two groups with the same
                        // description get equal ids.
                        ServiceOptions.Item(ServiceOptionItemId(it.optionId), it.optionName, it.optionLongName, it.optionAutoResetCount)
                    },
                )
            },
        )
    }
}
