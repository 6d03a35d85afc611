package sk.o2.radost.user.payment;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import sk.o2.radost.base.ui.ControllerExtKt;

/**
 * Click handler for the payment dialog. Every click is wrapped in Dynatrace Callback.onClick_ENTER and
 * Callback.onClick_EXIT calls.
 */
public final class PaymentDialogClickListener implements View.OnClickListener {
    // 0: silent payment of the dialog's amounts, otherwise: dismiss and open the next controller
    public final int variant;
    public final PaymentDialogController controller;

    public PaymentDialogClickListener(PaymentDialogController paymentDialogController, int variant) {
        this.variant = variant;
        this.controller = paymentDialogController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // Callback.onClick_EXIT runs once on success (after the switch) or once in the catch before
                // rethrowing, so each enter is paired with one exit.
                Callback.onClick_ENTER(view);
                try {
                    PaymentDialogViewModel paymentDialogViewModel = this.controller.getViewModel();
                    PaymentDialogViewModel.State state = paymentDialogViewModel.getState().getValue();
                    PaymentTransactionsSyncer paymentTransactionsSyncer = paymentDialogViewModel.getPaymentTransactionsSyncer();
                    Double recurringAmount = state.getRecurringAmount();
                    // Missing amounts become 0.0. For example, recurring 10.0 with no other or
                    // annual amount calls silentPayment(10.0, 0.0, 0.0).
                    double recurring = recurringAmount != null ? recurringAmount.doubleValue() : 0.0d;
                    Double otherAmount = state.getOtherAmount();
                    double other = otherAmount != null ? otherAmount.doubleValue() : 0.0d;
                    Double annualAmount = state.getAnnualAmount();
                    paymentTransactionsSyncer.silentPayment(recurring, other, annualAmount != null ? annualAmount.doubleValue() : 0.0d);
                    break;
                } catch (Throwable th) {
                    Callback.onClick_EXIT();
                    throw th;
                }
            // Every variant other than 0 takes this branch.
            case 1:
            default:
                Callback.onClick_ENTER(view);
                try {
                    PaymentDialogController paymentDialogController = this.controller;
                    // The dialog is dismissed before the next controller is pushed with a fade
                    // transaction.
                    paymentDialogController.dismissDialog();
                    paymentDialogController.getRouter().pushController(ControllerExtKt.fadeTransaction(ControllerExtKt.getControllerRegistry(paymentDialogController).provideChangeCardController()));
                    break;
                } catch (Throwable th) {
                    Callback.onClick_EXIT();
                    throw th;
                }
        }
        Callback.onClick_EXIT();
    }
}
