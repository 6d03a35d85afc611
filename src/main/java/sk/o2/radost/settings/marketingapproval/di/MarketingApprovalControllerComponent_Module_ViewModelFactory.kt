/*
 * Implements Dagger's Factory contract for MarketingApprovalViewModel, which
 * MarketingApprovalControllerComponent exposes as viewModel.
 */
package sk.o2.radost.settings.marketingapproval.di

import dagger.internal.Factory
import sk.o2.radost.settings.marketingapproval.MarketingApprovalViewModel

public class MarketingApprovalControllerComponent_Module_ViewModelFactory : Factory<MarketingApprovalViewModel> {
  public override fun `get`(): MarketingApprovalViewModel? {
    throw NullPointerException()
  }

  public companion object
}
