/*
 * Counts parent hops from a node up to the first ancestor, or the node itself, that is an instance
 * of rootGraph. It returns -1 if there is none.
 */
package sk.o2.base.di

import kotlin.reflect.KClass

fun GraphNode.findDepth(rootGraph: KClass<*>, depth: Int): Int {
    if (rootGraph.isInstance(graph)) {
        return depth
    }
    val parentNode = parentNode
    if (parentNode != null) {
        return parentNode.findDepth(rootGraph, depth + 1)
    }
    return -1
}
