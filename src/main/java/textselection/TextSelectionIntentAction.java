/*
 * Sends the selected part of a text to one PROCESS_TEXT activity when a context menu item is
 * chosen. invoke cuts the selection out of the stored text, builds an explicit intent for the
 * activity described by resolveInfo, starts it, and then closes the menu session.
 */
package textselection;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSelectionIntentAction implements Function1 {

    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;
    public final CharSequence text;
    /**
     * Packed TextRange value that invoke passes to TextRange.g and TextRange.f.
     */
    public final long selection;

    public TextSelectionIntentAction(Context context, ResolveInfo resolveInfo, boolean readOnly, CharSequence text, long selection) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.text = text;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object session) {
        TextContextMenuSession menuSession = (TextContextMenuSession) session;
        CharSequence text = this.text;
        long selection = this.selection;
        // subSequence throws IndexOutOfBoundsException if those offsets fall outside the stored
        // text or are out of order.
        String selectedText = text.subSequence(TextRange.g(selection), TextRange.f(selection)).toString();
        // Send the selected text to the chosen PROCESS_TEXT activity.
        Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", this.readOnly);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        // setClassName makes the intent explicit, so only the chosen activity receives it even
        // when several activities handle PROCESS_TEXT.
        Intent targetIntent = intent.setClassName(activityInfo.packageName, activityInfo.name);
        targetIntent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
        context.startActivity(targetIntent);
        // The session is closed only after startActivity returns; if that call throws, the menu
        // stays open.
        menuSession.close();
        return Unit.INSTANCE;
    }
}
