// Stand-in for androidx.datastore:datastore-rxjava2, which the registry does not serve: only the
// members that the app calls, over the served DataStore.
package androidx.datastore.rxjava2

import androidx.datastore.core.DataStore
import io.reactivex.Flowable
import kotlinx.coroutines.reactive.asPublisher

/** RxJava 2 view of a [DataStore]. */
class RxDataStore<T : Any>(private val delegate: DataStore<T>) {
    /** The stored data, current value first, then each change. */
    fun data(): Flowable<T> = Flowable.fromPublisher(delegate.data.asPublisher())
}
