package sk.o2.country

/** A country of the catalogue, with its name in the app's language. */
data class Country(
    val id: CountryId,
    val name: String,
    /** Higher first where countries are listed by priority; the catalogue gives none, so all are 0. */
    val priority: Int = 0,
) {
    /** The ISO code, as ID documents name their issuing country. */
    val code: String get() = id.value
}
