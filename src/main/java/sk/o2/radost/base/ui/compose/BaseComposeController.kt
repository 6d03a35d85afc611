/*
 * Base for screen controllers built on ComposeController. wrapContent is final and passes the
 * given content straight into PreviewRaTheme, so subclasses supply content but cannot replace the
 * theme wrapper.
 */
package sk.o2.radost.base.ui.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.base.viewmodel.ViewModel
import sk.o2.conductor.compose.ComposeController
import sk.o2.radost.base.theme.PreviewRaTheme

abstract class BaseComposeController<PC : Any, VM: ViewModel>: ComposeController<PC, VM> {
    constructor() : super()
    constructor(bundle: Bundle) : super(bundle)

    @Composable
    final override fun wrapContent(content: @Composable () -> Unit) = PreviewRaTheme(content)

}
