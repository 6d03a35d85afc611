/*
 * Empty Dagger module for the SIM order selection controller; it binds nothing.
 */
package sk.o2.radost.purchase.simorderselection.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module

@Module
@StabilityInferred(parameters = 0)
class SimOrderSelectionControllerModule
