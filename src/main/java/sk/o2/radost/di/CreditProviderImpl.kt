package sk.o2.radost.di

import sk.o2.services.CreditProvider
import sk.o2.services.Service

class CreditProviderImpl : CreditProvider {

  /**
   * Does nothing for any service, so callers never get a refreshed credit value from here.
   */
  override fun refresh(service: Service) {
    // No-op implementation.
  }
}
