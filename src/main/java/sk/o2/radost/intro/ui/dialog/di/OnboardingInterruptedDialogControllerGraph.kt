/*
 * Contributes an accessor for the interrupted dialog's view model factory to the app-scoped Metro
 * graph.
 */
package sk.o2.radost.intro.ui.dialog.di

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo

@ContributesTo(AppScope::class)
interface OnboardingInterruptedDialogControllerGraph {
    val onboardingInterruptedDialogViewModelFactory: OnboardingInterruptedDialogViewModelFactory
}
