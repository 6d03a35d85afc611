/*
 * Suspends while collecting document expiration statuses, handing each one to a collector bound to
 * this view model.
 */
package sk.o2.radost.onboarding.alternativeflow.information

internal suspend fun CustomerInformationViewModel.observeDocumentExpirationStatus() {
    documentExpirationValidator.statusFlow.collect(
        DocumentExpirationStatusCollector(this),
    )
}
