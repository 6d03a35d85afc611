/*
 * Declares an empty Dagger module class that contributes no bindings.
 */
package sk.o2.radost.purchase.tariffselection.di

import dagger.Module

@Module
class TariffSelectionModule
