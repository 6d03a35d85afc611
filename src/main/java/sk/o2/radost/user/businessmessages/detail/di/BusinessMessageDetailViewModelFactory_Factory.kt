/*
 * Supplies BusinessMessageDetailViewModelFactory through Dagger's Factory interface. create makes
 * this provider, and get forwards to newInstance, which calls the no-argument constructor, so each
 * request produces a separate instance and nothing is cached between calls.
 */
package sk.o2.radost.user.businessmessages.detail.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory

@StabilityInferred(parameters = 0)
public class BusinessMessageDetailViewModelFactory_Factory :
    Factory<BusinessMessageDetailViewModelFactory> {
  override fun `get`(): BusinessMessageDetailViewModelFactory = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): BusinessMessageDetailViewModelFactory_Factory =
        BusinessMessageDetailViewModelFactory_Factory()

    @JvmStatic
    public fun newInstance(): BusinessMessageDetailViewModelFactory =
        BusinessMessageDetailViewModelFactory()
  }
}
