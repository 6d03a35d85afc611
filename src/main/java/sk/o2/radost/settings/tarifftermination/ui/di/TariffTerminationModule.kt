/*
 * Dagger module that declares no bindings or members of its own.
 */
package sk.o2.radost.settings.tarifftermination.ui.di

import dagger.Module

@Module
class TariffTerminationModule
