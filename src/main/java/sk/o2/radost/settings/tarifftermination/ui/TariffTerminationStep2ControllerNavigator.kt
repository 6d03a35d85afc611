/*
 * Navigator contract for this popup, adding nothing beyond TariffTerminationNavigator.
 */
package sk.o2.radost.settings.tarifftermination.ui

interface TariffTerminationStep2ControllerNavigator : TariffTerminationNavigator
