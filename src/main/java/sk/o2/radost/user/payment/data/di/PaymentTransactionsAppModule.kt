/*
 * Empty Dagger module that Anvil merges into components built for AppScope.
 */
package sk.o2.radost.user.payment.data.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.AppScope

@ContributesTo(AppScope::class)
@Module
public class PaymentTransactionsAppModule
