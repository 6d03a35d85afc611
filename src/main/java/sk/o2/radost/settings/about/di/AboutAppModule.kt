/*
 * Dagger module with an empty body, declaring no provider methods.
 */
package sk.o2.radost.settings.about.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
class AboutAppModule
