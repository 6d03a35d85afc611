/*
 * Implements Dagger's Factory for AboutAppViewModel. Its get() builds nothing and throws
 * NullPointerException whenever it is called.
 */
package sk.o2.radost.settings.about.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.internal.Factory
import sk.o2.radost.settings.about.AboutAppViewModel

@StabilityInferred(parameters = 0)
class AboutAppModule_ViewModelFactory : Factory<AboutAppViewModel> {
    override fun get(): AboutAppViewModel {
        throw NullPointerException()
    }

    companion object
}
