/*
 * Empty marker type that the e-mail verification controller implements.
 */
package sk.o2.radost.purchase.ordercreated.ui.esim.verification

interface EsimEmailVerificationNavigator
