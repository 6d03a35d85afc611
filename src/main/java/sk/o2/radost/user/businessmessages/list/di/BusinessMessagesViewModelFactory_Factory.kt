/*
 * Supplies BusinessMessagesViewModelFactory through Dagger's Factory interface. create makes this
 * provider, and get forwards to newInstance, which calls the no-argument constructor, so each
 * request yields a separate instance with no inputs.
 */
package sk.o2.radost.user.businessmessages.list.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class BusinessMessagesViewModelFactory_Factory :
    Factory<BusinessMessagesViewModelFactory> {
  override fun `get`(): BusinessMessagesViewModelFactory = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): BusinessMessagesViewModelFactory_Factory =
        BusinessMessagesViewModelFactory_Factory()

    @JvmStatic
    public fun newInstance(): BusinessMessagesViewModelFactory = BusinessMessagesViewModelFactory()
  }
}
