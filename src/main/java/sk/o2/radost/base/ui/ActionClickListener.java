/*
 * Click listener for an alert bottom sheet. It closes the dialog through the binding's controller
 * and then runs an optional confirm callback, with the click wrapped in the Callback enter and
 * exit hooks.
 */
package sk.o2.radost.base.ui;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {

    public final Function0 onConfirm;

    public final int kind;

    public final AlertBottomSheetViewBinding binding;

    public ActionClickListener(AlertBottomSheetViewBinding binding, Function0 onConfirm, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
                // Kinds 0 to 2 accept a null onConfirm: the dialog is dismissed and nothing else
                // runs.
                Callback.onClick_ENTER(view);
                try {
                    binding.getController().dismissDialog();
                    if (onConfirm != null) {
                        onConfirm.invoke();
                    }
                } finally {
                    // Callback.onClick_EXIT runs even if dismiss or the callback throws.
                    Callback.onClick_EXIT();
                }
                break;
            default:
                // Any other kind calls onConfirm without a null check, so onConfirm must be
                // non-null for it. Dismissal happens first in either case.
                Callback.onClick_ENTER(view);
                try {
                    binding.getController().dismissDialog();
                    onConfirm.invoke();
                } finally {
                    Callback.onClick_EXIT();
                }
                break;
        }
    }
}
