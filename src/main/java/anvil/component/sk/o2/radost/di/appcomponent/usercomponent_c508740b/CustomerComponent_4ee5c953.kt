/*
 * Declares the merged Dagger subcomponent for CustomerScope, between the user and subscriber
 * levels. It inherits SubscriberSelectionRepositoryComponent's methods, plus the parent-side types
 * of the subscriber component and of the subscriber-selection loader controller.
 */
package anvil.component.sk.o2.radost.di.appcomponent.usercomponent_c508740b

import anvil.component.sk.o2.radost.di.appcomponent.usercomponent_c508740b.customercomponent_4ee5c953.SubscriberComponent_fcdcdffb

import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Module
import dagger.Subcomponent

import sk.o2.auth.di.CustomerComponent
import sk.o2.auth.di.SubscriberComponent
import sk.o2.base.di.CustomerScope
import sk.o2.base.di.SingleInstance
import sk.o2.radost.SubscriberSelectionRepositoryComponent
import sk.o2.radost.user.selectsubscriber.di.SelectSubscriberLoaderControllerComponent

@MergeSubcomponent(
    CustomerScope::class
)
@SingleInstance
public interface CustomerComponent_4ee5c953 : CustomerComponent,
    SubscriberSelectionRepositoryComponent,
    SubscriberComponent.ParentComponent,
    SelectSubscriberLoaderControllerComponent.ParentComponent,
    SubscriberComponent_fcdcdffb.ParentComponent {
  /**
   * Dagger creates this subcomponent through this factory. Its single creation method must come
   * from CustomerComponent.Factory, since none is declared here.
   */
  @Subcomponent.Factory
  public interface SubcomponentFactory : CustomerComponent.Factory

  @Module
  public abstract class SubcomponentModule

  /**
   * Declares no members, so extending it only adds the supertype.
   */
  public interface ParentComponent
}
