package sk.o2.base.di

/**
 * The name of a graph's scope, as logged by the [GraphStore].
 */
@JvmInline
value class ScopeName(val value: String) {
    override fun toString(): String = value
}
