/*
 * Declares no members; IntroController implements it and adds no behaviour.
 */
package sk.o2.radost.intro.ui

interface IntroNavigator {}
