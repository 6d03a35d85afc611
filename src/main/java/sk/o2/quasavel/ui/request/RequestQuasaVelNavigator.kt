package sk.o2.quasavel.ui.request

/** Leaves the request screen once the customer has answered (the controller pops itself). */
interface RequestQuasaVelNavigator {
    fun requestRole()
}
