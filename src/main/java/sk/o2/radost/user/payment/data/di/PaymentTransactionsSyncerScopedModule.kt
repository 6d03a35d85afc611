/*
 * Empty Dagger module that Anvil merges into components built for SubscriberScope.
 */
package sk.o2.radost.user.payment.data.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
@Module
public class PaymentTransactionsSyncerScopedModule
