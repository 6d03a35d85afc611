package sk.o2.registeredcard

/**
 * The issuer of a registered card as detectCardType() reads it from the card number; each issuer
 * keeps the last four digits. Inactive stands for no registered card.
 */
sealed class CardType {
    data class Visa(val number: String) : CardType()
    data class MasterCard(val number: String) : CardType()
    data class Maestro(val number: String) : CardType()
    data class UnknownIssuer(val number: String) : CardType()
    data object Inactive : CardType()
}
