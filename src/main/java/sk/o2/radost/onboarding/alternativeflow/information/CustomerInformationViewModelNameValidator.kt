/*
 * Returns true only when the whole name string, not just part of it, matches the shared person
 * name pattern.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import sk.o2.radost.base.utils.ValidationUtils

internal class CustomerInformationViewModelNameValidator : Function1<String, Boolean> {

    override operator fun invoke(name: String): Boolean {
        return ValidationUtils.personNameRegex.matches(name)
    }
}
