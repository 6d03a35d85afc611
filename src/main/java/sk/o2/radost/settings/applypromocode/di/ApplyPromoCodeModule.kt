/*
 * A Dagger module declaring no bindings and no included modules.
 */
package sk.o2.radost.settings.applypromocode.di

import dagger.Module

@Module
class ApplyPromoCodeModule
