package sk.o2.scoped

/**
 * An object that lives as long as the graph, or the screen, that holds it. The [sk.o2.base.di.GraphStore]
 * initializes it when its graph is added and clears it when the graph is removed; a controller
 * does the same for its view model.
 */
interface Scoped {

    /**
     * Starts the object's work; runs [register].
     */
    fun initialize() {
        register()
    }

    fun register() {}

    /**
     * Stops the object's work.
     */
    fun clear() {}

    fun dispose() {}
}
