package anvil.hint

import kotlin.reflect.KClass
import sk.o2.base.di.SubscriberScope
import sk.o2.radost.main.di.MainControllerComponent

/**
 * Hint linking [MainControllerComponent.ParentComponent] to [SubscriberScope].
 */
public val mainControllerComponentParentComponentReference: KClass<MainControllerComponent.ParentComponent> =
    MainControllerComponent.ParentComponent::class

/**
 * Scope half of the hint. Keep it in step with the reference above, or the parent component binds
 * to the wrong scope.
 */
public val mainControllerComponentParentComponentScope: KClass<SubscriberScope> = SubscriberScope::class
