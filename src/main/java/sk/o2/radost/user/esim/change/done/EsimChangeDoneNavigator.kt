/*
 * Marker interface with no members; the controller implements it.
 */
package sk.o2.radost.user.esim.change.done

interface EsimChangeDoneNavigator
