package sk.o2.quasavel.ui.list

/** The blocked-calls screen; the view model reaches its dialogs through the controller. */
interface QuasaVelNavigator
