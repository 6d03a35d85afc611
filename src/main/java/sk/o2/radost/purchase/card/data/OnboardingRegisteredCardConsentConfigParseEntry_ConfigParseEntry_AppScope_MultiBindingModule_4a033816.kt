/*
 * Marks OnboardingRegisteredCardConsentConfigParseEntry as one contribution to a ConfigParseEntry
 * multibinding; Anvil merges this module into the AppScope component so the entry joins that set.
 */
package sk.o2.radost.purchase.card.data

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import sk.o2.base.di.AppScope

@InternalBindingMarker(
    isMultibinding = true,
    originClass = OnboardingRegisteredCardConsentConfigParseEntry::class
)
@ContributesTo(AppScope::class)
@dagger.Module
interface OnboardingRegisteredCardConsentConfigParseEntry_ConfigParseEntry_AppScope_MultiBindingModule_4a033816
