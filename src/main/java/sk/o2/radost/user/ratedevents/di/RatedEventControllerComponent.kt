/*
 * Nested ParentComponent requires an implementer to expose a RatedEventControllerComponentFactory
 * through a read-only property.
 */
package sk.o2.radost.user.ratedevents.di

import ratedevents.RatedEventControllerComponentFactory

interface RatedEventControllerComponent {

    interface ParentComponent {

        val ratedEventControllerComponentFactory: RatedEventControllerComponentFactory
    }
}
