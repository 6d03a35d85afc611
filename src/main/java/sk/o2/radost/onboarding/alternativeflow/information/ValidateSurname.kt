/*
 * Passes the surname to the surname validator for checking.
 */
package sk.o2.radost.onboarding.alternativeflow.information

internal suspend fun CustomerInformationViewModel.validateSurname(
    surname: String,
) {
    surnameValidator.validate(surname)
}
