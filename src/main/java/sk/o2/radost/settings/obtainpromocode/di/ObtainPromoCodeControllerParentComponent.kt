/*
 * Declares a read-only ObtainPromoCodeControllerComponentFactory property for implementing
 * components to provide.
 */
package sk.o2.radost.settings.obtainpromocode.di

import obtainpromocode.ObtainPromoCodeControllerComponentFactory

interface ObtainPromoCodeControllerParentComponent {
    val obtainPromoCodeControllerComponentFactory: ObtainPromoCodeControllerComponentFactory
}
