/*
 * Marker interface that CompatChangeLanguageController implements; it declares no members.
 */
package sk.o2.radost.settings.language

interface ChangeLanguageNavigator
