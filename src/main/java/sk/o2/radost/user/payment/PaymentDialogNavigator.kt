/*
 * Empty interface the controller implements and hands to the view model.
 */
package sk.o2.radost.user.payment

interface PaymentDialogNavigator
