/*
 * Lists the supported app languages, each paired with its short language tag.
 */
package sk.o2.language

enum class Language(val tag: String) {
    SLOVAK("sk"),
    ENGLISH("en"),
    HUNGARIAN("hu"),
    CZECH("cs"),
}
