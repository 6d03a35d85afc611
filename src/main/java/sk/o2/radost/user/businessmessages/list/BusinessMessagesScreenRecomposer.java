/*
 * Captures the arguments of one composable call so that it can be repeated as a Function2 of a
 * Composer and an int. Variants 0 and 1 both rerun ScreenBody with the list screen's messages,
 * info-card state, filters, scroll event and callbacks. Variant 2, set only by the first
 * constructor, reruns DashboardContent instead. Because the fields are shared between these two
 * call shapes, several of them hold different types depending on the variant and are cast in
 * invoke.
 */
package sk.o2.radost.user.businessmessages.list;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sk.o2.compose.stateevents.StateEvent;
import sk.o2.radost.user.dashboard.Dashboard;
import sk.o2.radost.user.dashboard.DashboardScreenKt;

public final class BusinessMessagesScreenRecomposer implements Function2 {
    public final int variant;
    public final int changedFlags;
    /**
     * Holds a BusinessMessagesViewModel.State.InfoCard for variants 0 and 1, and a Function0 for
     * variant 2.
     */
    public final Object infoCard;
    /**
     * Holds a List of messages for variants 0 and 1, and the Dashboard for variant 2.
     */
    public final Object messages;
    public final Function1 onFilterClick;
    /**
     * Typed as Function so that it can carry either ScreenBody's Function1 message callback or the
     * Function0 passed to DashboardContent.
     */
    public final Function onMessageClick;
    public final Function0 onOsSettingsClick;
    public final Function0 onSettingsClick;
    public final boolean showInfoCard;
    public final StateEvent stateEvent;
    /**
     * Holds a List for variants 0 and 1, and the PullRefreshState for variant 2.
     */
    public final Object filters;
    public final Function0 onActivatePushClick;
    public final Function0 onScrollToTopConsumed;
    /**
     * Unlike changedFlags, this value goes through updateChangedFlags without 1 being ORed in
     * first.
     */
    public final int changedFlags2;

    // Recomposes the dashboard content; the fields hold the dashboard's arguments.
    public BusinessMessagesScreenRecomposer(boolean showInfoCard, Dashboard dashboard, StateEvent stateEvent, PullRefreshState pullRefreshState, Function0 onSettingsClick, Function1 onFilterClick, Function0 onOsSettingsClick, Function0 onActivatePushClick, Function0 onScrollToTopConsumed, Function0 infoCard, Function0 onMessageClick, int changedFlags, int changedFlags2) {
        this.variant = 2;
        this.showInfoCard = showInfoCard;
        this.messages = dashboard;
        this.stateEvent = stateEvent;
        this.filters = pullRefreshState;
        this.onSettingsClick = onSettingsClick;
        this.onFilterClick = onFilterClick;
        this.onOsSettingsClick = onOsSettingsClick;
        this.onActivatePushClick = onActivatePushClick;
        this.onScrollToTopConsumed = onScrollToTopConsumed;
        this.infoCard = infoCard;
        this.onMessageClick = onMessageClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * Stores ScreenBody's arguments. Any variant other than 0 or 1, including 2, would send invoke
     * to the DashboardContent branch, which casts messages to Dashboard.
     */
    public BusinessMessagesScreenRecomposer(List list, boolean z, BusinessMessagesViewModel.State.InfoCard infoCard, List list2, StateEvent stateEvent, Function0 onSettingsClick, Function0 onOsSettingsClick, Function0 onActivatePushClick, Function1 onFilterClick, Function1 onMessageClick, Function0 onScrollToTopConsumed, int changedFlags, int changedFlags2, int variant) {
        this.variant = variant;
        this.messages = list;
        this.showInfoCard = z;
        this.infoCard = infoCard;
        this.filters = list2;
        this.stateEvent = stateEvent;
        this.onSettingsClick = onSettingsClick;
        this.onOsSettingsClick = onOsSettingsClick;
        this.onActivatePushClick = onActivatePushClick;
        this.onFilterClick = onFilterClick;
        this.onMessageClick = onMessageClick;
        this.onScrollToTopConsumed = onScrollToTopConsumed;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        int changed;
        int changed1;
        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                // changedFlags | 1 sets the low bit before the update, so a stored 4 becomes 5 and
                // a stored 5 stays 5.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                List list = (List) this.messages;
                boolean z = this.showInfoCard;
                BusinessMessagesViewModel.State.InfoCard infoCard = (BusinessMessagesViewModel.State.InfoCard) this.infoCard;
                List list2 = (List) this.filters;
                // Cast back to Function1, the type the second constructor received it as.
                Function1 messageClick = (Function1) this.onMessageClick;
                BusinessMessagesScreenKt.ScreenBody(list, z, infoCard, list2, this.stateEvent, this.onSettingsClick, this.onOsSettingsClick, this.onActivatePushClick, this.onFilterClick, messageClick, this.onScrollToTopConsumed, composer, changed, changed1);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                List list3 = (List) this.messages;
                boolean z2 = this.showInfoCard;
                BusinessMessagesViewModel.State.InfoCard infoCard2 = (BusinessMessagesViewModel.State.InfoCard) this.infoCard;
                List list4 = (List) this.filters;
                Function1 messageClick2 = (Function1) this.onMessageClick;
                // This is the same call as in variant 0; the two branches differ only in their
                // local variable names.
                BusinessMessagesScreenKt.ScreenBody(list3, z2, infoCard2, list4, this.stateEvent, this.onSettingsClick, this.onOsSettingsClick, this.onActivatePushClick, this.onFilterClick, messageClick2, this.onScrollToTopConsumed, composer, changed, changed1);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Number) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
                // The arguments go back in the same order the first constructor took them, with
                // the Function0 stored in infoCard placed after onScrollToTopConsumed and
                // onMessageClick placed last before the composer.
                DashboardScreenKt.DashboardContent(this.showInfoCard, (Dashboard) this.messages, this.stateEvent, (PullRefreshState) this.filters, this.onSettingsClick, this.onFilterClick, this.onOsSettingsClick, this.onActivatePushClick, this.onScrollToTopConsumed, (Function0) this.infoCard, (Function0) this.onMessageClick, composer, changed, changed1);
                return Unit.INSTANCE;
        }
    }
}
