/*
 * Repeats a consent offers content call for one offer in one of two modes. Mode 0 calls
 * ConsentManagementPartnersOffersContent, and any other value calls ConsentManagementOffersContent
 * from the radost package. Both receive the same offer, the back, terms and channel callbacks, and
 * the stored flags with bit 0 set, so the branches differ only in the target function.
 */
package sk.o2.radost.settings.consent.partners;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import sk.o2.radost.settings.consent.model.ConsentManagementOffer;
import sk.o2.radost.settings.consent.radost.ConsentManagementOffersScreenKt;

public final class OffersScreenComposable implements Function2 {
	// 0 renders the partners offers screen, any other value the offers screen
	public final int mode;
	public final ConsentManagementOffer offer;
	public final Function0 onBackClick;
	public final Function1 onTermsClick;
	public final Function4 onChannelChecked;
	/**
	 * The caller's changed flags. Each branch ORs in 1 before updateChangedFlags, so 2 becomes 3.
	 */
	public final int changedFlags;

	public OffersScreenComposable(ConsentManagementOffer offer, Function0 onBackClick, Function1 onTermsClick, Function4 onChannelChecked, int changedFlags, int mode) {
		this.mode = mode;
		this.offer = offer;
		this.onBackClick = onBackClick;
		this.onTermsClick = onTermsClick;
		this.onChannelChecked = onChannelChecked;
		this.changedFlags = changedFlags;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		switch (mode) {
			case 0: {
				((Integer) p2).getClass();
				int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
				ConsentManagementPartnersOffersScreenKt.ConsentManagementPartnersOffersContent(offer, onBackClick, onTermsClick, onChannelChecked, (Composer) p1, i);
				break;
			}
			default: {
				((Integer) p2).getClass();
				int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
				ConsentManagementOffersScreenKt.ConsentManagementOffersContent(offer, onBackClick, onTermsClick, onChannelChecked, (Composer) p1, i);
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
