/*
 * Functional callback invoked with the Country selected as citizenship.
 */
package sk.o2.radost.onboarding

import sk.o2.country.Country

public fun interface CitizenshipSelectionListener {
    public fun onCitizenshipSelected(country: Country)
}
