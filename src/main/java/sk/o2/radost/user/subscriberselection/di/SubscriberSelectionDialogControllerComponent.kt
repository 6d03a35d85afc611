/*
 * Declares an empty component interface whose nested ParentComponent requires implementers to
 * supply a SubscriberSelectionDialogControllerComponentFactory.
 */
package sk.o2.radost.user.subscriberselection.di

import subscriberselection.SubscriberSelectionDialogControllerComponentFactory

interface SubscriberSelectionDialogControllerComponent {

    interface ParentComponent {

        val subscriberSelectionDialogControllerComponentFactory: SubscriberSelectionDialogControllerComponentFactory
    }
}
