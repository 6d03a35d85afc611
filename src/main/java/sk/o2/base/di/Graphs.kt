package sk.o2.base.di

import kotlin.reflect.KClass

/**
 * Holds the app's current [GraphStore]. A change goes to a copy of the store, which is published
 * whole under this object's lock, so readers see the old store or the new one.
 */
object Graphs {

    @Volatile
    var graphStore: GraphStore = GraphStore()

    /**
     * The most recently added graph that is a [graphClass]; throws if there is none.
     */
    fun <T : Any> get(graphClass: KClass<T>): T =
        getOrNull(graphClass) ?: error("Graph '${graphClass.simpleName}' not found")

    inline fun <reified T : Any> get(): T = get(T::class)

    fun <T : Any> getOrNull(graphClass: KClass<T>): T? = graphStore.getOrNull(graphClass)

    inline fun <reified T : Any> getOrNull(): T? = getOrNull(T::class)

    /**
     * Applies [block] to a copy of the store and publishes the copy.
     */
    fun updateAll(block: (GraphStore) -> Unit) {
        synchronized(this) {
            val store = GraphStore(graphStore)
            block(store)
            graphStore = store
        }
    }
}
