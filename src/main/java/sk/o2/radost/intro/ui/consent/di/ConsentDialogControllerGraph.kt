/*
 * Exposes the consent view model factory through an app-scoped graph contribution.
 */
package sk.o2.radost.intro.ui.consent.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface ConsentDialogControllerGraph {

    val consentViewModelFactory: ConsentViewModelFactory
}
