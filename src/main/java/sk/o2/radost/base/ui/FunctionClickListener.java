/*
 * Click listener that runs a stored action between Callback.o(view) and Callback.p(). Because p()
 * sits in a finally block, it is reached even if the action throws. The kind value only decides
 * whether a null action is tolerated.
 */
package sk.o2.radost.base.ui;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import kotlin.jvm.functions.Function0;

import sk.o2.radost.base.ui.curvedviews.CurvedCenterProgressToolbar;

public final class FunctionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0 action;

    public FunctionClickListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Function0 action = this.action;
        switch (kind) {
            // Kind 0, like any value other than 1, calls action without a null check, so action
            // must be non-null for these kinds.
            case 0:
                int defaultFlags = SimpleToolbar.DEFAULT_FLAGS;
                Callback.o(view);
                try {
                    action.invoke();
                    return;
                } finally {
                    Callback.p();
                }
            // Kind 1 skips a null action, so the click still passes through both Callback calls
            // and does nothing else.
            case 1:
                int dismissInitMarker = CurvedCenterProgressToolbar.INIT_MARKER;
                Callback.o(view);
                try {
                    if (action != null) {
                        action.invoke();
                    }
                    return;
                } finally {
                    Callback.p();
                }
            default:
                int clickInitMarker = CurvedCenterProgressToolbar.INIT_MARKER;
                Callback.o(view);
                try {
                    action.invoke();
                    return;
                } finally {
                    Callback.p();
                }
        }
    }
}
