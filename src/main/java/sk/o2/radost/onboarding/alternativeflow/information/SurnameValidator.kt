package sk.o2.radost.onboarding.alternativeflow.information

import sk.o2.radost.base.utils.ValidationUtils

/**
 * Checks a surname against the name pattern from [ValidationUtils].
 */
internal class SurnameValidator : (String) -> Boolean {

    /**
     * The whole surname must match the pattern, not just part of it.
     */
    override fun invoke(surname: String): Boolean {
        return surname.matches(ValidationUtils.personNameWithHyphenRegex)
    }
}
