package sk.o2.radost.user.businessmessages.detail.di

import dagger.internal.Factory
import sk.o2.businessmessages.ui.detail.BusinessMessageDetailViewModel

/**
 * Supplies BusinessMessageDetailViewModel to Dagger through the Factory interface.
 */
public class BusinessMessageDetailControllerComponent_DetailModule_ViewModelFactory :
    Factory<BusinessMessageDetailViewModel> {
  public override fun `get`(): BusinessMessageDetailViewModel = throw NullPointerException()

  public companion object
}
