/*
 * Declares the merged Dagger subcomponent for UserScope, the top of a user, customer and
 * subscriber chain linked through each level's nested ParentComponent supertypes.
 */
package anvil.component.sk.o2.radost.di.appcomponent

import anvil.component.sk.o2.radost.di.appcomponent.usercomponent_c508740b.CustomerComponent_4ee5c953

import com.squareup.anvil.annotations.MergeSubcomponent

import sk.o2.auth.di.CustomerComponent
import sk.o2.auth.di.UserComponent
import sk.o2.base.di.SingleInstance
import sk.o2.base.di.UserScope
import sk.o2.managedobjects.ManagedObjectsRepositoryComponent

@SingleInstance
@MergeSubcomponent(
    UserScope::class
)
/**
 * Lists both customer ParentComponent types as supertypes, while ManagedObjectsRepositoryComponent
 * contributes its methods directly.
 */
public interface UserComponent_c508740b : UserComponent,
    CustomerComponent.ParentComponent,
    ManagedObjectsRepositoryComponent,
    CustomerComponent_4ee5c953.ParentComponent {
  public interface ParentComponent : UserComponent.ParentComponent
}
