/*
 * Anvil merges this Dagger module into the component for AppScope, so its bindings are app-wide.
 */
package sk.o2.radost.onboarding.iddocument.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(AppScope::class)
@Module
internal class IdDocumentAppModule
