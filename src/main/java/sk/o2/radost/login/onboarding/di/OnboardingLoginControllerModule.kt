/*
 * Empty Dagger module; it declares no bindings or provision methods itself.
 */
package sk.o2.radost.login.onboarding.di

import dagger.Module

@Module
public class OnboardingLoginControllerModule
