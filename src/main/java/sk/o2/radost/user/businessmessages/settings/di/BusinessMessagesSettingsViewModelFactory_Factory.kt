/*
 * Supplies BusinessMessagesSettingsViewModelFactory through Dagger's Factory interface. create
 * makes this provider, and get forwards to newInstance, which calls the no-argument constructor,
 * so each request produces a separate instance and no state is kept between calls or shared across
 * them.
 */
package sk.o2.radost.user.businessmessages.settings.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class BusinessMessagesSettingsViewModelFactory_Factory :
    Factory<BusinessMessagesSettingsViewModelFactory> {
  override fun `get`(): BusinessMessagesSettingsViewModelFactory = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): BusinessMessagesSettingsViewModelFactory_Factory =
        BusinessMessagesSettingsViewModelFactory_Factory()

    @JvmStatic
    public fun newInstance(): BusinessMessagesSettingsViewModelFactory =
        BusinessMessagesSettingsViewModelFactory()
  }
}
