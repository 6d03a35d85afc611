/*
 * Base for bottom-sheet controllers built on ComposeBottomSheetController. It makes wrapContent
 * final and renders each subclass's composable content inside PreviewRaTheme. Both constructors
 * are forwarded to the parent.
 */
package sk.o2.radost.base.ui.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.base.viewmodel.ViewModel
import sk.o2.conductor.compose.ComposeBottomSheetController
import sk.o2.radost.base.theme.PreviewRaTheme

abstract class BaseComposeBottomSheetController<PC : Any, VM : ViewModel> : ComposeBottomSheetController<PC, VM> {
    constructor() : super()
    constructor(bundle: Bundle) : super(bundle)

    @Composable
    final override fun wrapContent(content: @Composable () -> Unit) = PreviewRaTheme {
        content.invoke()
    }

}
