/*
 * Private class whose invoke opens a restart group on the passed Composer.
 */
package sk.o2.radost.intro.ui

import androidx.compose.runtime.Composer

private class ControlsPreviewLambda {
    fun invoke(composer: Composer, changed: Int) {
        composer.startRestartGroup(1288429805)
        throw NullPointerException()
    }
}
