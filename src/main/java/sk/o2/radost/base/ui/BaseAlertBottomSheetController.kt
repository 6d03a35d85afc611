/*
 * Base for alert bottom sheets. It fixes the layout to alert_bottom_sheet and builds a binding
 * that holds this controller, so button clicks can dismiss it.
 */
package sk.o2.radost.base.ui

import android.app.Dialog
import android.os.Bundle
import sk.o2.conductor.ViewBindingBottomSheetController
import sk.o2.radost.base.R

abstract class BaseAlertBottomSheetController : ViewBindingBottomSheetController<AlertBottomSheetViewBinding> {

	constructor() : super()
	constructor(bundle: Bundle) : super(bundle)

	/**
	 * Final, so subclasses cannot swap the layout that the binding's ids depend on.
	 */
	final override val layoutId = R.layout.alert_bottom_sheet

	final override fun createBinding(dialog: Dialog) =
		AlertBottomSheetViewBinding(dialog, this)
}
