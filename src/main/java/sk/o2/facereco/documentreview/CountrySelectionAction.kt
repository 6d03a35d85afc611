package sk.o2.facereco.documentreview

import sk.o2.country.Country

/**
 * A country picked for the review form: [field] 0 is the citizenship, any other the address's
 * country (the screen sends 3).
 */
data class CountrySelectionAction(val country: Country, val field: Int)
