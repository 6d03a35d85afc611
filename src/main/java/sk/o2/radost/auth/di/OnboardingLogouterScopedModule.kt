/*
 * Dagger module contributed to AppScope through Anvil; its class body declares no provider
 * methods.
 */
package sk.o2.radost.auth.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.AppScope

@Module
@ContributesTo(AppScope::class)
public class OnboardingLogouterScopedModule {
}
