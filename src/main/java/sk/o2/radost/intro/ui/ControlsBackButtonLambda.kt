/*
 * Private class whose composable invoke, run inside an AnimatedVisibilityScope, reads the
 * back_button string through Texts.
 */
package sk.o2.radost.intro.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import sk.o2.radost.base.R
import sk.o2.text.Texts

private class ControlsBackButtonLambda {
  @Composable
  fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
    Texts.getText(R.string.back_button)
    throw NullPointerException()
  }
}
