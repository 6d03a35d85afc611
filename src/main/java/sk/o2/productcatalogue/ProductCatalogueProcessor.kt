package sk.o2.productcatalogue

/**
 * Stores its part of a newly fetched catalogue. All processors run in one database transaction, so
 * a failing one leaves the stored catalogue as it was.
 */
interface ProductCatalogueProcessor {
    fun process(apiProductCatalogue: ApiProductCatalogue)
}
