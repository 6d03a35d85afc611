/*
 * Declares the business messages list view model on BaseViewModel, passing null for both
 * constructor arguments, with a nested State and a setup override.
 */
package sk.o2.businessmessages.ui.list

import sk.o2.base.viewmodel.BaseViewModel

class BusinessMessagesViewModel protected constructor() :
    BaseViewModel<BusinessMessagesViewModel.State>(null, null) {

    class State {

        /**
         * Returns true for the same instance and false for any object that is not a State.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is State) throw NullPointerException()
            return false
        }

        override fun hashCode(): Int {
            throw NullPointerException()
        }

        override fun toString(): String {
            throw NullPointerException()
        }
    }

    override fun setup() {
        throw NullPointerException()
    }
}
