/*
 * An empty Dagger module contributed to AppScope. Its InternalBindingMarker marks
 * EasterEggUpperDateValidityIntervalEntry as the origin of a multibinding.
 */
package sk.o2.radost.easteregg.data

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker

import dagger.Module

import sk.o2.base.di.AppScope

@ContributesTo(scope = AppScope::class)
@InternalBindingMarker(isMultibinding = true, originClass = EasterEggUpperDateValidityIntervalEntry::class)
@Module
public interface EasterEggUpperDateValidityIntervalEntry_ConfigParseEntry_AppScope_MultiBindingModule_c82ca978 {
}
