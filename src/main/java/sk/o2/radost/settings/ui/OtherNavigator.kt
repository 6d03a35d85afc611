/*
 * Declares no members; OtherController implements it.
 */
package sk.o2.radost.settings.ui

interface OtherNavigator
