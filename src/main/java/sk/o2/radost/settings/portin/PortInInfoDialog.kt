/*
 * A bottom sheet opened by tapping the port-in screen's title. It tells the user what to watch for
 * when porting a number. setupBinding fills a title and five body texts from string resources and
 * wires a close button, and the sheet reports its screen name to analytics.
 */
package sk.o2.radost.settings.portin

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import sk.o2.analytics.Analytics
import sk.o2.base.view.ViewBinding
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.view.setHtmlText
import sk.o2.conductor.ViewBindingBottomSheetController

class PortInInfoDialog :
  ViewBindingBottomSheetController<PortInInfoDialogViewBinding>(), Analytics.TracksScreenView {
  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
    Analytics.ScreenNameAndGroup("Na čo dať pozor, keď prenášaš číslo?", "transfer")

  override val layoutId: Int = R.layout.dialog_main_port_in_info

  override fun createBinding(dialog: Dialog): PortInInfoDialogViewBinding {
    return PortInInfoDialogViewBinding(dialog)
  }

  override fun setupBinding(
    activity: Activity,
    binding: PortInInfoDialogViewBinding,
    savedViewState: Bundle?
  ) {
    with(binding) {
      title.setTextRes(R.string.port_in_info_title)
      // The five body texts go through setHtmlText, while the title uses setTextRes.
      text1.setHtmlText(R.string.port_in_info_text_1)
      text2.setHtmlText(R.string.port_in_info_text_2)
      text3.setHtmlText(R.string.port_in_info_text_3)
      text4.setHtmlText(R.string.port_in_info_text_4)
      text5.setHtmlText(R.string.port_in_info_text_5)

      // dismissDialog closes only this sheet and leaves the port-in screen underneath.
      closeButton.setOnClickListener { dismissDialog() }
    }
  }
}
