/*
 * Anvil adds this interface to the AppScope component, so callers can read the ControllerRegistry
 * binding from it.
 */
package sk.o2.radost.base.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.AppScope
import sk.o2.radost.base.ControllerRegistry

@ContributesTo(AppScope::class)
interface BaseComponent {
  val controllerRegistry: ControllerRegistry
}
