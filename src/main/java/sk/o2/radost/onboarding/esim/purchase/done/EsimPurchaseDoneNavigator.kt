/*
 * Marker interface that EsimPurchaseDoneController implements; it declares no members.
 */
package sk.o2.radost.onboarding.esim.purchase.done

interface EsimPurchaseDoneNavigator
