/*
 * Nested ParentComponent requires any implementer to expose a
 * SelectSubscriberControllerComponentFactory through one read-only property.
 */
package sk.o2.radost.user.selectsubscriber.di

import selectsubscriber.SelectSubscriberControllerComponentFactory

interface SelectSubscriberControllerComponent {

    interface ParentComponent {

        val selectSubscriberControllerComponentFactory: SelectSubscriberControllerComponentFactory
    }
}
