/*
 * Anvil merges this into the AppScope component, so the app graph exposes the
 * RetailSimOnboardingDialogViewModelFactory to callers.
 */
package sk.o2.radost.intro.ui.dialog.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.AppScope

@ContributesTo(scope = AppScope::class)
public interface RetailSimOnboardingDialogControllerComponent {
  public val retailSimOnboardingDialogViewModelFactory: RetailSimOnboardingDialogViewModelFactory
}
