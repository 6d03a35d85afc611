package sk.o2.scoped

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren

/**
 * A [Scoped] with a coroutine [scope] on [dispatcher]. Subclasses start their work in [setup],
 * which runs when the object is registered; [clear] cancels everything launched in [scope].
 */
abstract class BaseScoped(dispatcher: CoroutineDispatcher) : Scoped {

    val scope: CoroutineScope = createScope(dispatcher)

    open fun setup() {}

    override fun register() {
        setup()
    }

    override fun clear() {
        scope.coroutineContext.cancelChildren()
    }
}
