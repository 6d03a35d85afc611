/*
 * Packs several small callbacks into one Function0 whose variant decides how first and second are
 * used. The variants advance a clamped page index, forward a story button, a notification's
 * content or a date to a callback, remove a lifecycle observer, or unregister a network callback.
 * Each branch casts first and second to its own types, so a mismatched pair throws
 * ClassCastException.
 */
package sk.o2.stories.ui;

import android.net.ConnectivityManager;

import androidx.compose.runtime.MutableIntState;
import androidx.lifecycle.Lifecycle;

import java.time.LocalDate;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import sk.o2.radost.user.dashboard.Dashboard;
import sk.o2.sync.AppVisibilityManagerImplKt$inForeground$1$observer$1;
import sk.o2.sync.ConnectivityHelperImplKt$connectionEvents$1$listener$1;

public final class StoriesCallbackDispatcher implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * first and second have no fixed type, and the caller must pair them to match i.
     */
    public StoriesCallbackDispatcher(int i, Object first, Object second) {
        this.variant = i;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableIntState mutableIntState = (MutableIntState) this.second;
                // Example: a list of three items has last index 2, so a current index of 2 gives
                // 3, which is clamped back to 2.
                int next = mutableIntState.getIntValue() + 1;
                List list = (List) this.first;
                int lastIndex = CollectionsKt.getLastIndex(list);
                // For an empty list the last index is -1, so the stored index becomes -1.
                if (next > lastIndex) {
                    next = lastIndex;
                }
                mutableIntState.setIntValue(next);
                break;
            case 1:
                ((Function1) this.first).invoke((StoryViewItem.Button) this.second);
                break;
            case 2:
                ((Lifecycle) this.first).removeObserver((AppVisibilityManagerImplKt$inForeground$1$observer$1) this.second);
                break;
            case 3:
                ((ConnectivityManager) this.first).unregisterNetworkCallback((ConnectivityHelperImplKt$connectionEvents$1$listener$1) this.second);
                break;
            case 4:
                ((Function1) this.first).invoke(((Dashboard.Notification.Info) ((Dashboard.Notification) this.second)).content);
                break;
            default:
                ((Function1) this.first).invoke((LocalDate) this.second);
                break;
        }
        return Unit.INSTANCE;
    }
}
