/*
 * Declares three ID document groups, one Slovak default, one Slovak alternative and one for
 * everything else.
 */
package sk.o2.radost.onboarding.iddocument

enum class IdDocumentGroup {
    SK_DEFAULT,
    SK_ALTERNATIVE,
    OTHER
}
