/*
 * Routes a click to one of two settings screens. With kind 0 it casts the controller and binding
 * to the promo code types and submits the code. With any other kind it treats them as the port-in
 * screen and calls its click handler.
 */
package sk.o2.radost.settings.applypromocode;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import sk.o2.base.view.ViewBinding;
import sk.o2.conductor.BaseController;
import sk.o2.radost.settings.portin.PortInController;
import sk.o2.radost.settings.portin.PortInViewBinding;

public final class BindingClickListener implements View.OnClickListener {
	public final BaseController controller;
	public final ViewBinding binding;
	// 0 handles the promo code screen, any other value the port-in screen
	public final int kind;

	public BindingClickListener(BaseController controller, ViewBinding binding, int kind) {
		this.kind = kind;
		this.controller = controller;
		this.binding = binding;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				// The casts run before Callback.o. A controller or binding of the wrong type for
				// kind therefore fails with ClassCastException, and no Callback method is called.
				ApplyPromoCodeController promoCodeController = (ApplyPromoCodeController) controller;
				ApplyPromoCodeViewBinding promoCodeBinding = (ApplyPromoCodeViewBinding) binding;
				Callback.o(view);
				try {
					promoCodeController.submitPromoCode(promoCodeBinding);
					Callback.p();
					return;
				} catch (Throwable e) {
					Callback.p();
					throw e;
				}
			}
			default: {
				PortInController portInController = (PortInController) controller;
				PortInViewBinding portInBinding = (PortInViewBinding) binding;
				Callback.o(view);
				try {
					portInController.onPortInClick(portInBinding);
					Callback.p();
					return;
				} catch (Throwable e) {
					Callback.p();
					throw e;
				}
			}
		}
	}
}
