/*
 * Anvil hint module that contributes InstallationKeyConfigParseEntry to an AppScope multibinding,
 * so it joins a set alongside other entries instead of being the only binding of its type.
 */
package sk.o2.radost.auth

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.anvil.annotations.internal.InternalBindingMarker
import dagger.Module
import sk.o2.base.di.AppScope

@InternalBindingMarker(isMultibinding = true, originClass = InstallationKeyConfigParseEntry::class)
@ContributesTo(AppScope::class)
@Module
public interface InstallationKeyConfigParseEntry_ConfigParseEntry_AppScope_MultiBindingModule_6df936e3
