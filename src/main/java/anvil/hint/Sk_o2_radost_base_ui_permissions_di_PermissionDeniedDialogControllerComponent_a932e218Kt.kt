package anvil.hint

import kotlin.reflect.KClass
import sk.o2.base.di.AppScope
import sk.o2.radost.base.ui.permissions.di.PermissionDeniedDialogControllerComponent

/**
 * Hint linking [PermissionDeniedDialogControllerComponent] to [AppScope].
 */
public val permissionDeniedDialogControllerComponentReference: KClass<PermissionDeniedDialogControllerComponent> =
    PermissionDeniedDialogControllerComponent::class

/**
 * The scope half of this hint. It pairs with the reference above, so both must name the same
 * component.
 */
public val permissionDeniedDialogControllerComponentScope: KClass<AppScope> = AppScope::class
