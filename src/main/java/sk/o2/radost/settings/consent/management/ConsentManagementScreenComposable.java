/*
 * Stores the three consent flags, the four callbacks and the caller's changed flags. On invoke it
 * calls consentManagementContent again with the Composer it receives, passing the flags in the
 * order analytics, marketing, tracking.
 */
package sk.o2.radost.settings.consent.management;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one consentManagementContent call so it can be invoked again with a
 * Composer and flags.
 */
public final class ConsentManagementScreenComposable implements Function2 {
	public final boolean analyticsAccepted;
	public final boolean marketingAccepted;
	public final boolean trackingAccepted;
	public final Function0 onBackClick;
	public final Function2 onAnalyticsChange;
	public final Function2 onMarketingChange;
	public final Function0 onTrackingLinkClick;
	/**
	 * Changed flags from the original call; invoke sets bit 0 before they are recomputed.
	 */
	public final int updateFlags;

	public ConsentManagementScreenComposable(boolean analyticsAccepted, boolean marketingAccepted, boolean trackingAccepted, Function0 onBackClick, Function2 onAnalyticsChange, Function2 onMarketingChange, Function0 onTrackingLinkClick, int updateFlags) {
		this.analyticsAccepted = analyticsAccepted;
		this.marketingAccepted = marketingAccepted;
		this.trackingAccepted = trackingAccepted;
		this.onBackClick = onBackClick;
		this.onAnalyticsChange = onAnalyticsChange;
		this.onMarketingChange = onMarketingChange;
		this.onTrackingLinkClick = onTrackingLinkClick;
		this.updateFlags = updateFlags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		((Integer) p2).getClass();
		// Bit 0 is forced on before updateChangedFlags: updateFlags 6 becomes 7, and updateFlags 7
		// stays 7.
		int i = RecomposeScopeImplKt.updateChangedFlags(updateFlags | 1);
		ConsentManagementScreenKt.consentManagementContent(analyticsAccepted, marketingAccepted, trackingAccepted, onBackClick, onAnalyticsChange, onMarketingChange, onTrackingLinkClick, (Composer) p1, i);
		return Unit.INSTANCE;
	}
}
