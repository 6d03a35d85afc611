/*
 * Declares one property through which an implementing component supplies the
 * PaymentDetailDialogControllerComponentFactory.
 */
package sk.o2.radost.user.payment.transactions.di

import paymentdetail.PaymentDetailDialogControllerComponentFactory

interface PaymentDetailDialogControllerParentComponent {
  val paymentDetailDialogControllerComponentFactory: PaymentDetailDialogControllerComponentFactory
}
