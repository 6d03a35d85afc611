/*
 * Bundles six Compose content bodies into one Function2 taking a Composer and changed flags, with
 * kind choosing the body and first and second carrying its two captured values. Kind 0 reads the
 * current RatedEventsViewModel.State and wires six view model methods as callbacks into
 * ScreenBody. Kind 3 draws one Chip per CategoryChip with a localized label. Kinds 1, 2 and 4 and
 * the default call errorContainer, renderScreen, DateHeader and EventItemCard, passing flags from
 * updateChangedFlags(1).
 */
package sk.o2.radost.user.ratedevents;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import sk.o2.base.viewmodel.ErrorDetails;
import sk.o2.radost.base.composables.ChipsKt;
import sk.o2.text.Texts;

public final class RatedEventsComposable implements Function2 {
    /**
     * Branch selector: 0 screen body, 1 error container, 2 controller screen, 3 category chips, 4
     * date header, and any other value an event card.
     */
    public final int kind;
    /**
     * Typed only by the casts in invoke, so the pair must suit kind. For example, kind 4 needs a
     * Modifier and a DateItem; a mismatch throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public RatedEventsComposable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every value read back from composer.y() below is compared with this. A match forces a
        // new callback to be built and stored.
        Object empty = Composer.Companion.a;
        switch (this.kind) {
            case 0:
                RatedEventsViewModel viewModel = (RatedEventsViewModel) this.first;
                State uiStateState = (State) this.second;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // True unless the low two bits of changed are exactly 2: changed = 2 gives false,
                // while 0, 1 or 3 give true. This and bit 0 go to composer.q, and a false result
                // calls composer.F() instead of building the screen.
                boolean skipping = (changed & 3) != 2;
                if (!composer.q(changed & 1, skipping)) {
                    composer.F();
                } else {
                    // Read once here and passed whole to ScreenBody, together with the callbacks
                    // built below.
                    RatedEventsViewModel.State uiState = (RatedEventsViewModel.State) uiStateState.getValue();
                    // All six callbacks follow the same steps. Check the view model with
                    // composer.A and read the cached value with composer.y. Only when the check is
                    // true or the cached value equals empty, build a new method reference and
                    // store it with composer.r; otherwise reuse the earlier reference.
                    boolean backInvalid = composer.A(viewModel);
                    Object cachedBack = composer.y();
                    if (backInvalid || cachedBack == empty) {
                        // The leading 0 or 1 matches the parameter count in the descriptor that
                        // follows. It is 0 for the four no-argument actions and 1 for
                        // categoryChipClicked and setQuery, which is why those two are cast to
                        // Function1.
                        RatedEventsScreenKt$RatedEventsScreen$1$1$1 backRef = new RatedEventsScreenKt$RatedEventsScreen$1$1$1(0,
                                viewModel, RatedEventsViewModel.class, "backClicked", "backClicked()V", 0);
                        composer.r(backRef);
                        cachedBack = backRef;
                    }
                    Function0 onBackClick = (Function0) (KFunction) cachedBack;
                    boolean retryInvalid = composer.A(viewModel);
                    Object cachedRetry = composer.y();
                    if (retryInvalid || cachedRetry == empty) {
                        RatedEventsScreenKt$RatedEventsScreen$1$2$1 retryRef = new RatedEventsScreenKt$RatedEventsScreen$1$2$1(0,
                                viewModel, RatedEventsViewModel.class, "retryClicked", "retryClicked()V", 0);
                        composer.r(retryRef);
                        cachedRetry = retryRef;
                    }
                    Function0 onRetryClick = (Function0) (KFunction) cachedRetry;
                    boolean calendarInvalid = composer.A(viewModel);
                    Object cachedCalendar = composer.y();
                    if (calendarInvalid || cachedCalendar == empty) {
                        cachedCalendar = new RatedEventsScreenKt$RatedEventsScreen$1$3$1(0, viewModel, RatedEventsViewModel.class,
                                "calendarRangeButtonClicked", "calendarRangeButtonClicked()V", 0);
                        composer.r(cachedCalendar);
                    }
                    Function0 onCalendarRangeClick = (Function0) (KFunction) cachedCalendar;
                    boolean permissionInvalid = composer.A(viewModel);
                    Object cachedPermission = composer.y();
                    if (permissionInvalid || cachedPermission == empty) {
                        RatedEventsScreenKt$RatedEventsScreen$1$4$1 permissionRef = new RatedEventsScreenKt$RatedEventsScreen$1$4$1(0,
                                viewModel, RatedEventsViewModel.class, "requestContactPermission",
                                "requestContactPermission()V", 0);
                        composer.r(permissionRef);
                        cachedPermission = permissionRef;
                    }
                    Function0 onRequestContactPermission = (Function0) (KFunction) cachedPermission;
                    boolean chipInvalid = composer.A(viewModel);
                    Object cachedChip = composer.y();
                    if (chipInvalid || cachedChip == empty) {
                        RatedEventsScreenKt$RatedEventsScreen$1$5$1 chipRef = new RatedEventsScreenKt$RatedEventsScreen$1$5$1(1,
                                viewModel, RatedEventsViewModel.class, "categoryChipClicked",
                                "categoryChipClicked(Lsk/o2/radost/user/ratedevents/CategoryChip;)V", 0);
                        composer.r(chipRef);
                        cachedChip = chipRef;
                    }
                    Function1 onCategoryChipClick = (Function1) (KFunction) cachedChip;
                    boolean queryInvalid = composer.A(viewModel);
                    Object cachedQuery = composer.y();
                    if (queryInvalid || cachedQuery == empty) {
                        RatedEventsScreenKt$RatedEventsScreen$1$6$1 queryRef = new RatedEventsScreenKt$RatedEventsScreen$1$6$1(1,
                                viewModel, RatedEventsViewModel.class, "setQuery", "setQuery(Ljava/lang/String;)V", 0);
                        composer.r(queryRef);
                        cachedQuery = queryRef;
                    }
                    // The trailing 0 is the changed-flags value given to ScreenBody.
                    RatedEventsScreenKt.ScreenBody(uiState, onBackClick, onRetryClick, onCalendarRangeClick,
                            onRequestContactPermission, onCategoryChipClick, (Function1) (KFunction) cachedQuery, composer, 0);
                }
                return Unit.INSTANCE;
            case 1:
                // Kind 1 calls errorContainer with the stored error details and callback.
                // changedArg is not read; the flags come from updateChangedFlags(1).
                ErrorDetails errorDetails = (ErrorDetails) this.first;
                Function0 function09 = (Function0) this.second;
                Composer composer2 = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ErrorContainerKt.errorContainer(errorDetails, function09, composer2, flags);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 expects the controller in second and the view model in first, the order
                // the three-argument constructor stores them in.
                RatedEventsController controller = (RatedEventsController) this.second;
                RatedEventsViewModel viewModel2 = (RatedEventsViewModel) this.first;
                Composer composer3 = (Composer) composerArg;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                controller.renderScreen(viewModel2, composer3, flags2);
                return Unit.INSTANCE;
            case 3:
                List chips = (List) this.first;
                Function1 onCategoryChipClick2 = (Function1) this.second;
                Composer composer4 = (Composer) composerArg;
                int changed4 = (Integer) changedArg;
                if (!composer4.q(changed4 & 1, (changed4 & 3) != 2)) {
                    composer4.F();
                } else {
                    // Draws one Chip per element, in list order; an empty list draws nothing.
                    for (CategoryChip chip : (List<CategoryChip>) chips) {
                        CategoryChip.Category category = chip.category;
                        int textId;
                        // The label is chosen by category: NoFilters has its own text id, and
                        // Filtered maps filter ordinals 0 to 5 to six separate ids. Any other
                        // category or ordinal throws NoWhenBranchMatchedException, so a new filter
                        // constant needs a new case here.
                        if (category instanceof CategoryChip.Category.NoFilters) {
                            textId = 2131886359;
                        } else {
                            if (!(category instanceof CategoryChip.Category.Filtered)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            // Keyed by ordinal, so reordering the filter enum changes which label
                            // each filter shows.
                            switch (((CategoryChip.Category.Filtered) category).filter.ordinal()) {
                                case 0:
                                    textId = 2131886360;
                                    break;
                                case 1:
                                    textId = 2131886365;
                                    break;
                                case 2:
                                    textId = 2131886361;
                                    break;
                                case 3:
                                    textId = 2131886358;
                                    break;
                                case 4:
                                    textId = 2131886364;
                                    break;
                                case 5:
                                    textId = 2131886363;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        }
                        String strText = Texts.getText(textId);
                        boolean selected = chip.isSelected;
                        // Uses | rather than || so both composer.M calls always run. The click
                        // handler is rebuilt when either check is true or the cached value equals
                        // empty.
                        boolean clickInvalid = composer4.M(onCategoryChipClick2) | composer4.M(chip);
                        Object it = composer4.y();
                        if (clickInvalid || it == empty) {
                            // Kind 1 of RatedEventsClickHandler calls onCategoryChipClick2 with
                            // this chip when invoked.
                            it = new RatedEventsClickHandler(1, onCategoryChipClick2, chip);
                            composer4.r(it);
                        }
                        ChipsKt.Chip(strText, selected, (Function0) it, composer4, 0);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                // Kind 4 calls DateHeader for one date item, with flags from updateChangedFlags(1)
                // rather than changedArg.
                Modifier modifier = (Modifier) this.first;
                DateItem dateItem = (DateItem) this.second;
                Composer composer5 = (Composer) composerArg;
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                RatedEventsScreenKt.DateHeader(modifier, dateItem, composer5, flags3);
                return Unit.INSTANCE;
            default:
                // The default kind does the same for a single EventItemCard.
                Modifier modifier2 = (Modifier) this.first;
                EventItem eventItem = (EventItem) this.second;
                Composer composer6 = (Composer) composerArg;
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                RatedEventsScreenKt.EventItemCard(modifier2, eventItem, composer6, flags4);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes kind last, and first and second must match what that kind's branch casts them to.
     */
    public RatedEventsComposable(Object first, Object second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 2 and stores the view model as first and the controller as second, matching the
     * reads in case 2.
     */
    public RatedEventsComposable(RatedEventsController controller, RatedEventsViewModel viewModel, int flags) {
        this.kind = 2;
        this.second = controller;
        this.first = viewModel;
    }
}
