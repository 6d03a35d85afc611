/*
 * Empty marker type; AwaitMsisdnController implements it, but it declares no members.
 */
package sk.o2.radost.awaitmsisdn

interface AwaitMsisdnNavigator
