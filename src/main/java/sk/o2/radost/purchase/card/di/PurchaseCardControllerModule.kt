/*
 * Declares an empty Dagger module that contributes no bindings itself.
 */
package sk.o2.radost.purchase.card.di

import dagger.Module

@Module
class PurchaseCardControllerModule
