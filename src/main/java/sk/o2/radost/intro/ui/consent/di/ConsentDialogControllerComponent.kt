/*
 * Dagger subcomponent for one ConsentDialogController: the parent exposes the factory, a
 * controller passes itself to create, and the result hands out the ConsentViewModel.
 */
package sk.o2.radost.intro.ui.consent.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Subcomponent
import sk.o2.base.di.AppScope
import sk.o2.consent.ui.ConsentViewModel
import sk.o2.radost.intro.ui.consent.ConsentDialogController

@Subcomponent
public interface ConsentDialogControllerComponent {
  @Subcomponent.Factory
  public interface Factory {
    /**
     * Takes the dialog controller and returns the subcomponent from which its viewModel is read.
     */
    public fun create(component: ConsentDialogController): ConsentDialogControllerComponent
  }

  @dagger.Module
  public class Module

  /**
   * Anvil merges this into the AppScope component, so the app graph exposes the factory.
   */
  @ContributesTo(scope = AppScope::class)
  public interface ParentComponent {
    public val consentControllerComponentFactory: Factory
  }

  /**
   * The ConsentViewModel built by this subcomponent.
   */
  public val viewModel: ConsentViewModel
}
