/*
 * Wraps the alert bottom sheet's title, message and four buttons, showing each one only when it
 * has text. The views are looked up by id when the binding is built, so the dialog's content must
 * already be set by then. Each button setter hides its button for null or blank text. A click
 * first dismisses the dialog through the controller, then runs the optional action.
 */
package sk.o2.radost.base.ui

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import sk.o2.base.view.ViewBinding
import sk.o2.base.view.fromHtmlWithLists
import sk.o2.radost.base.R

class AlertBottomSheetViewBinding internal constructor(
	dialog: Dialog,
	val controller: BaseAlertBottomSheetController,
) :
	ViewBinding {
	val title: TextView = dialog.findViewById(R.id.title)
	val message: TextView = dialog.findViewById(R.id.message)
	val firstButton: Button = dialog.findViewById(R.id.firstButton)
	val secondButton: Button = dialog.findViewById(R.id.secondButton)
	val thirdButton: Button = dialog.findViewById(R.id.thirdButton)
	val fourthButton: Button = dialog.findViewById(R.id.fourthButton)

	fun setTitle(value: String?) {
		title.text = value
		// The title is visible only for non-null text that has at least one non-whitespace
		// character.
		title.isVisible = value?.isNotBlank() == true
	}

	fun setMessage(text: CharSequence?) {
		message.apply {
			// Null or blank text hides the view and leaves its previous text in place. Any other
			// text is rendered through fromHtmlWithLists.
			if (text.isNullOrBlank()) {
				visibility = View.GONE
			} else {
				this.text = fromHtmlWithLists(text)
				visibility = View.VISIBLE
			}
		}
	}

	fun setFirstButton(text: String?, action: (() -> Unit)?) {
		firstButton.apply {
			this.text = text
			visibility = if (text?.isNotBlank() == true) View.VISIBLE else View.GONE
			// This replaces any earlier listener. A null action still dismisses the dialog.
			setOnClickListener {
				controller.dismissDialog()
				action?.invoke()
			}
		}
	}

	fun setSecondButton(text: CharSequence?, action: (() -> Unit)?) {
		secondButton.apply {
			this.text = text
			visibility = if (text?.isNotBlank() == true) View.VISIBLE else View.GONE
			setOnClickListener {
				controller.dismissDialog()
				action?.invoke()
			}
		}
	}

	fun setThirdButton(text: CharSequence?, clickAction: (() -> Unit)?) {
		thirdButton.apply {
			this.text = text
			visibility = if (text?.isNotBlank() == true) View.VISIBLE else View.GONE
			setOnClickListener {
				controller.dismissDialog()
				clickAction?.invoke()
			}
		}
	}

	fun setFourthButton(text: CharSequence?, clickAction: (() -> Unit)?) {
		fourthButton.apply {
			this.text = text
			visibility = if (text?.isNotBlank() == true) View.VISIBLE else View.GONE
			setOnClickListener {
				controller.dismissDialog()
				clickAction?.invoke()
			}
		}
	}
}
