/*
 * Repeats one ConsentSection call. The constructor stores the title, subtitle, icon and action
 * resource ids, the enabled and visible flags, the two callbacks and the caller's changed flags.
 * invoke passes them unchanged to ConsentSection with the Composer it receives.
 */
package sk.o2.radost.settings.consent.management;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConsentManagementSectionComposable implements Function2 {
	public final int titleRes;
	public final int subtitleRes;
	public final int iconRes;
	public final int actionRes;
	public final boolean isEnabled;
	public final boolean isVisible;
	public final Function2 onAction;
	public final Function0 onDismiss;
	/**
	 * Only bit 0 is altered: invoke ORs in 1 before updateChangedFlags, so 0 becomes 1 and 4
	 * becomes 5.
	 */
	public final int changedFlags;

	public ConsentManagementSectionComposable(int titleRes, int subtitleRes, int iconRes, int actionRes, boolean isEnabled, boolean isVisible, Function2 onAction, Function0 onDismiss, int changedFlags) {
		this.titleRes = titleRes;
		this.subtitleRes = subtitleRes;
		this.iconRes = iconRes;
		this.actionRes = actionRes;
		this.isEnabled = isEnabled;
		this.isVisible = isVisible;
		this.onAction = onAction;
		this.onDismiss = onDismiss;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		((Integer) p2).getClass();
		int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
		ConsentManagementScreenKt.ConsentSection(titleRes, subtitleRes, iconRes, actionRes, isEnabled, isVisible, onAction, onDismiss, (Composer) p1, i);
		return Unit.INSTANCE;
	}
}
