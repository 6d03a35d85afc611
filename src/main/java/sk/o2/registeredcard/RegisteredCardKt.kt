/*
 * Classifies a registered card by matching its number against lazily built brand patterns, checked
 * in the order MasterCard, Maestro, Visa, and keeps only the last four digits.
 */
package sk.o2.registeredcard

val masterCardRegex = lazy { Regex("^5[1-5]\\d{4}[0-9]{10}$") }
val maestroRegex = lazy { Regex("^6(?:3(?:0[0-4]|9\\d)|7(?:[^1]\\d|1[4-9])|9(?:0[0-3]|1[2-9]|2[4-9]|[3-8]\\d)|09\\d|[0-11]\\d|2[0-1]\\d|22[2-9]|995|[4-5]\\d|6[06]\\d|61[5-9]|622[1-9]|649[2-9]|65[01]|65[3-9]|660|6629[6-9]|699)?\\d{8,15}$") }
val visaRegex = lazy { Regex("^4[0-9]{12}(?:[0-9]{3})?\$") }

fun RegisteredCard?.detectCardType(): CardType = when {
    // A missing card counts as inactive rather than an error.
    this == null -> CardType.Inactive
    number.length < 6 -> throw IllegalStateException("Not a valid credit card number: $number")
    // A number that matches several patterns gets the first brand listed.
    masterCardRegex.value.containsMatchIn(number) -> CardType.MasterCard(number.takeLast(4))
    maestroRegex.value.containsMatchIn(number) -> CardType.Maestro(number.takeLast(4))
    visaRegex.value.containsMatchIn(number) -> CardType.Visa(number.takeLast(4))
    else -> CardType.UnknownIssuer(number.takeLast(4))
}
