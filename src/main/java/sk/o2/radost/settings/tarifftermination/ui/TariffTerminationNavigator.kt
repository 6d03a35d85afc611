/*
 * Declares an empty marker interface, which the step-one termination controller implements.
 */
package sk.o2.radost.settings.tarifftermination.ui

interface TariffTerminationNavigator
