/*
 * Empty Dagger module that Anvil contributes to AppScope; its marker flags
 * OverUsageDetailTtlConfigParseEntry as a multibinding contribution, so it joins a collection
 * rather than standing as a sole binding.
 */
package sk.o2.radost.user.overusagedetails

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@InternalBindingMarker(
    isMultibinding = true,
    originClass = OverUsageDetailTtlConfigParseEntry::class
)
@Module
@ContributesTo(AppScope::class)
public interface OverUsageDetailTtlConfigParseEntry_ConfigParseEntry_AppScope_MultiBindingModule_456903fb
