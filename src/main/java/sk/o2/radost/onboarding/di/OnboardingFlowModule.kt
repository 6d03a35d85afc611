/*
 * Empty Dagger module object with no bindings declared in its body.
 */
package sk.o2.radost.onboarding.di

import dagger.Module

@Module
object OnboardingFlowModule
