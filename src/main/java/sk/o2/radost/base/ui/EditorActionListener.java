/*
 * Adapts an editor action on a TextView to a Kotlin callback: the action id is boxed and passed to
 * onAction, and onAction's Boolean result tells the platform whether the action was handled.
 */
package sk.o2.radost.base.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final Function1 onAction;

    public EditorActionListener(Function1 onAction) {
        this.onAction = onAction;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int parentId = ValidatingEditText.INIT_MARKER;
        Integer volume = Integer.valueOf(i);
        return ((Boolean) onAction.invoke(volume)).booleanValue();
    }
}
