/*
 * Writes a whole list of rows into one table as a single transaction body, usable wherever a
 * (TransactionWithoutReturn) -> Unit is accepted. Because it deletes first, the table ends up
 * holding exactly the given items, and an empty list leaves it empty.
 */
package sk.o2.servicedetails

import app.cash.sqldelight.TransactionWithoutReturn

/**
 * Replaces all stored rows inside a transaction: kind 0 stores service details, any other kind stores service options.
 */
class ServiceTransactionBlock(
        val dao: Any,
        val items: List<Any?>,
        val kind: Int,
) : (TransactionWithoutReturn) -> Unit {
  override fun invoke(transaction: TransactionWithoutReturn) {
    when (kind) {
      0 -> {
        // The dao and each item are cast to the types for this kind. A mismatch throws
        // ClassCastException part way through, after deleteAll has already run.
        val dao = this.dao as ServiceDetailsDaoImpl
        val queries = dao.queries
        queries.deleteAll()
        for (item in items) {
          val details = item as ServiceDetails
          queries.insert(
            details.id,
            details.name,
            details.longName,
            details.resetId,
            details.resetAction,
            details.hasUnlimitedFu,
            details.serviceTerms,
            details.googlePlayLink,
            details.productClass,
            details.additionalActivationText,
            details.additionalDeactivationText,
            details.additionalActiveText,
            details.uiCategoryId,
            details.overridingActivationText,
          )
        }
      }
      else -> {
        val dao = this.dao as ServiceOptionsDaoImpl
        val queries = dao.queries
        queries.deleteAll()
        for (item in items) {
          val options = item as ServiceOptions
          queries.insert(options.id, options.items)
        }
      }
    }
  }
}
