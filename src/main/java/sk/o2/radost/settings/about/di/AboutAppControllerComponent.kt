/*
 * Unlike the purchase accessors, this one is merged into the AppScope component, exposing an
 * AboutAppViewModelFactory.
 */
package sk.o2.radost.settings.about.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.AppScope

@ContributesTo(scope = AppScope::class)
interface AboutAppControllerComponent {
    val aboutAppViewModelFactory: AboutAppViewModelFactory
}
