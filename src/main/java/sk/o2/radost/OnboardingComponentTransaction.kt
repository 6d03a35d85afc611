/*
 * Registers the onboarding component in a ComponentStore when it is invoked as a function on that
 * store, recording its parent component beside it. The scope key is the plain string
 * "OnboardingScope", so any lookup for this scope must use exactly the same text. The class is
 * private, so only this file can create it.
 */
package sk.o2.radost

import sk.o2.onboarding.di.OnboardingScope

import sk.o2.base.di.ComponentStore
import sk.o2.base.di.ScopableComponent
import sk.o2.radost.auth.di.OnboardingComponent

private class OnboardingComponentTransaction(
    private val onboardingComponent: OnboardingComponent,
    private val onboardingParentComponent: OnboardingComponent.ParentComponent,
) : (ComponentStore) -> Unit {
    override fun invoke(store: ComponentStore) {
        store.add(
            ScopableComponent.Info(
                scope = "OnboardingScope",
                component = onboardingComponent,
                parentComponent = onboardingParentComponent
            )
        )
    }
}
