package sk.o2.quasavel.ui.fixrequest

/** Leaves the repair screen once the role was granted or the customer declined. */
interface FixRequestQuasaVelNavigator {
    fun requestCallBlockRole()
}
