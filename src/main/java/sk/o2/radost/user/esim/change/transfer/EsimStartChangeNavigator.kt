/*
 * Marker interface with no members, implemented by the start-change controller.
 */
package sk.o2.radost.user.esim.change.transfer

interface EsimStartChangeNavigator
