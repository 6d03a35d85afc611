/*
 * Base for view models that hold state of type S, where every reduce first runs the dispatcher
 * provider's thread check.
 */
package sk.o2.base.viewmodel

import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.scoped.BaseStatefulScoped

abstract class BaseViewModel<S : Any>(
    initialState: S,
    protected val dispatcherProvider: DispatcherProvider,
) : BaseStatefulScoped<S>(initialState, dispatcherProvider.dispatcher()), ViewModel {

    final override fun reduce(reducer: (S) -> S): Boolean {
        dispatcherProvider.checkThread()
        return super.reduce(reducer)
    }
}
