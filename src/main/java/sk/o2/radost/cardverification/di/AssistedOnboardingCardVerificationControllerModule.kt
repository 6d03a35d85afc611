/*
 * Declares a Dagger module class for card verification that has no provider methods.
 */
package sk.o2.radost.cardverification.di

import dagger.Module

@Module
class AssistedOnboardingCardVerificationControllerModule
