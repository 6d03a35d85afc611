/*
 * Empty interface type that declares no members of its own.
 */
package sk.o2.radost.user.payment.transactions

interface PaymentNavigator
