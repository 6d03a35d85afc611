/*
 * Same theming base as the other controllers, for PureComposeController, which takes no type
 * parameters. wrapContent is final and always wraps content in PreviewRaTheme.
 */
package sk.o2.radost.base.ui.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import sk.o2.conductor.compose.PureComposeController
import sk.o2.radost.base.theme.PreviewRaTheme

abstract class BasePureComposeController : PureComposeController {
    constructor() : super()
    constructor(bundle: Bundle) : super(bundle)

    @Composable
    final override fun wrapContent(content: @Composable () -> Unit) = PreviewRaTheme(content)
}
