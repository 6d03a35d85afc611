package sk.o2.base.di

/**
 * Marks a contributed [sk.o2.scoped.Scoped] that belongs to the scope it is contributed to alone,
 * so it is one of that graph's [Graph.scopedInstances].
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class QualifiedWith
