/*
 * Wraps a composable content lambda for AnimatedNullability and forwards the animated state to it
 * only when that state is non-null, mixing the stored flags into the bits passed on.
 */
package sk.o2.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

/* Content of AnimatedNullability: invokes the content only for a non-null state. */
class AnimatedContentLambda : (AnimatedContentScope, Any?, Composer, Int) -> Unit {
    private val flags: Int
    private val content: ComposableLambdaImpl

    constructor(flags: Int, content: ComposableLambdaImpl) {
        this.flags = flags
        this.content = content
    }

    override fun invoke(scope: AnimatedContentScope, state: Any?, composer: Composer, changed: Int) {
        // A null state runs only a keyed N and H pair and never invokes content.
        if (state != null) {
            composer.N(-396766361)
            content.invoke(state, composer, flags and 8 or (changed shr 3 and 14))
            composer.H()
        } else {
            composer.N(-396732726)
            composer.H()
        }
    }
}
