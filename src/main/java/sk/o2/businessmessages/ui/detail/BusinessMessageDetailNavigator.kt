package sk.o2.businessmessages.ui.detail

/** Leaves the message detail (BusinessMessageDetailController pops itself). */
interface BusinessMessageDetailNavigator {
    fun goBack()
}
