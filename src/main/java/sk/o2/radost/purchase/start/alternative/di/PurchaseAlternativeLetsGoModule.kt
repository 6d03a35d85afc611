/*
 * Declares an empty Dagger module that provides no bindings itself.
 */
package sk.o2.radost.purchase.start.alternative.di

import dagger.Module

@Module
class PurchaseAlternativeLetsGoModule
