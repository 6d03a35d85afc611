/*
 * Internal Dagger module installed in PromoCodesControllerComponent, with an empty class body.
 */
package sk.o2.radost.settings.promocodes.di

import dagger.Module

@Module
internal class PromoCodesControllerModule
