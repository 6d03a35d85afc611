/*
 * Anvil merges this module into AppScope, and the marker flags it as a multibinding from
 * RatedEventsLogRangeParseEntry, so that class joins a collection rather than a single binding.
 */
package sk.o2.radost.user.ratedevents.data

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(AppScope::class)
@Module
@InternalBindingMarker(isMultibinding = true, originClass = RatedEventsLogRangeParseEntry::class)
internal interface RatedEventsLogRangeParseEntry_ConfigParseEntry_AppScope_MultiBindingModule_66d235fa
