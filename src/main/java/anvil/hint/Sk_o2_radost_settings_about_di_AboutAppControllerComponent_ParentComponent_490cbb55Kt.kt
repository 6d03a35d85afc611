package anvil.hint

import kotlin.reflect.KClass
import sk.o2.base.di.AppScope
import sk.o2.radost.settings.about.di.AboutAppControllerComponent

/**
 * Hint linking [AboutAppControllerComponent.ParentComponent] to [AppScope].
 */
public val aboutAppControllerComponentParentComponentReference: KClass<AboutAppControllerComponent.ParentComponent> =
    AboutAppControllerComponent.ParentComponent::class

/**
 * Scope half of the hint. It must match the reference above, which names the ParentComponent, not
 * the controller component.
 */
public val aboutAppControllerComponentParentComponentScope: KClass<AppScope> = AppScope::class
