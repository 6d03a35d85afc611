/*
 * Accepts a passport number only when the entire string matches the shared passport number
 * pattern; a partial match returns false.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import sk.o2.radost.base.utils.ValidationUtils

internal class CustomerInformationViewModelPassportValidator : Function1<String, Boolean> {

    override operator fun invoke(passportNumber: String): Boolean {
        return ValidationUtils.passportNumberRegex.matches(passportNumber)
    }
}
