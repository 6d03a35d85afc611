/*
 * Binds CreditProvider in SubscriberScope through Metro to a class whose applyCredit leaves the
 * given service untouched.
 */
package sk.o2.radost.di

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import sk.o2.base.di.SubscriberScope
import sk.o2.services.CreditProvider
import sk.o2.services.Service

@ContributesBinding(SubscriberScope::class)
@Inject
class CreditProviderImpl : CreditProvider {

  override fun applyCredit(service: Service) {
    // No-op implementation.
  }
}
