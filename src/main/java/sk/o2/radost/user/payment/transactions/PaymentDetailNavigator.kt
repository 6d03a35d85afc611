/*
 * Empty interface declaring no members; the detail dialog controller implements it.
 */
package sk.o2.radost.user.payment.transactions

interface PaymentDetailNavigator
