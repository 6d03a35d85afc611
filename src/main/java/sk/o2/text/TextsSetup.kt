package sk.o2.text

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.binding
import sk.o2.scoped.Scoped

/** Gives [Texts] its implementation when the app graph is added at start, before any screen shows. */
@ContributesIntoSet(AppScope::class, binding = binding<Scoped>())
@Inject
class TextsSetup(private val localTexts: AndroidLocalTexts) : Scoped {
    override fun register() {
        Texts.impl = TextsImpl().also { it.attach(localTexts) }
    }
}
