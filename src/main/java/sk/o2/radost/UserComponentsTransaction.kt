/*
 * Adds three nested components to a ComponentStore in a single call. The user component goes in
 * first under its own parent, then the customer component under the user component, then the
 * subscriber component, whose entry is built from the customer component. The order follows the
 * chain of parents, so each entry names the component added just before it.
 */
package sk.o2.radost

import sk.o2.auth.di.CustomerComponent
import sk.o2.auth.di.SubscriberComponent
import sk.o2.auth.di.UserComponent
import sk.o2.auth.di.subscriberComponentInfo
import sk.o2.base.di.ComponentStore
import sk.o2.base.di.ScopableComponent

private class UserComponentsTransaction(
    private val userComponent: UserComponent,
    private val userParentComponent: UserComponent.ParentComponent,
    private val customerComponent: CustomerComponent,
    private val subscriberComponent: SubscriberComponent,
) : (ComponentStore) -> Unit {
    override fun invoke(store: ComponentStore) {
        store.add(
            ScopableComponent.Info(
                scope = "UserScope",
                component = userComponent,
                parentComponent = userParentComponent
            )
        )
        // The parent is the user component registered just above, which places CustomerScope
        // beneath UserScope under string keys.
        store.add(
            ScopableComponent.Info(
                scope = "CustomerScope",
                component = customerComponent,
                parentComponent = userComponent
            )
        )
        // The subscriber entry is built by subscriberComponentInfo from customerComponent, so its
        // scope key and parent are not set in this method.
        store.add(
            subscriberComponent.subscriberComponentInfo(customerComponent)
        )
    }
}
