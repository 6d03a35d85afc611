/*
 * Runs the customer view model's expiration validator on a new valid-to string.
 */
package sk.o2.radost.onboarding.alternativeflow.information

internal class ValidToChangedJob(val model: CustomerInformationViewModel, val validTo: String) {
	suspend operator fun invoke()  {
		model.documentExpirationValidator.validate(validTo)

	}
}
