package sk.o2.radost.user.discount.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.AppScope

/**
 * Dagger module contributed to the application scope through Anvil, declaring no bindings.
 */
@Module
@ContributesTo(scope = AppScope::class)
class DiscountAppModule
