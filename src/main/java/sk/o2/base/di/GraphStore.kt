/*
 * Tracks dependency graphs as a forest of nodes linked to their parent graphs. Adding a graph
 * initializes its scoped instances, and removing a subtree clears them. A parent must be added
 * before its children, and removal clears descendants before their ancestors.
 */
package sk.o2.base.di

import kotlin.reflect.KClass
import sk.o2.logger.LOG
import sk.o2.scoped.Scoped

class GraphStore {
    private val graphNodes: ArrayList<GraphNode>

    constructor() {
        graphNodes = ArrayList()
    }

    /**
     * Copies the node list, so later adds and removals leave the source store unchanged; the nodes
     * themselves are shared.
     */
    constructor(store: GraphStore) {
        val copy = ArrayList<GraphNode>(store.graphNodes)
        graphNodes = copy
    }

    fun addGraph(graph: Graph) {
        for (node in graphNodes) {
            val other = node.graph
            // Only one graph per class is allowed, so a second instance of the same class fails
            // even when it is not equal.
            if (other == graph || other.javaClass == graph.javaClass) {
                error("Graph '$graph' already added")
            }
        }

        val parent = graph.parent
        val parentNode: GraphNode?
        if (parent == null) {
            parentNode = null
        } else {
            if (graph == parent) {
                error("Parent '$graph' cannot be itself")
            }
            var found: GraphNode? = null
            for (node in graphNodes) {
                if (node.graph == parent) {
                    found = node
                    break
                }
            }
            // The parent is matched by equality and must already be in this store.
            parentNode = found ?: error("Parent '$parent' of '$graph' not added yet")
        }

        val node = GraphNode(graph, parentNode)
        LOG.info("Initializing ${graph.name}")
        graphNodes.add(node)
        for (scopedInstance: Scoped in graph.scopedInstances) {
            scopedInstance.initialize()
        }
    }

    /**
     * findLast returns the most recently added graph that is an instance of the class, which
     * matters when a supertype matches several graphs.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrNull(targetGraph: KClass<T>): T? =
        graphNodes.findLast { targetGraph.isInstance(it.graph) }?.graph as T?

    fun removeSubtree(rootGraph: KClass<*>) {
        val matches = ArrayList<NodeAndDepth>()
        for (node in graphNodes) {
            val depth = node.findDepth(rootGraph, 0)
            if (depth >= 0) {
                matches.add(NodeAndDepth(node, depth))
            }
        }
        if (matches.size > 1) {
            // Deepest first: with root A, B under A and C under B, removing A clears C (depth 2),
            // then B, then A.
            matches.sortByDescending { it.depth }
        }
        val nodes = ArrayList<GraphNode>(matches.size)
        for (match in matches) {
            nodes.add(match.node)
        }
        for (node in nodes) {
            LOG.info("Clearing ${node.graph.name}")
            for (scopedInstance in node.graph.scopedInstances) {
                scopedInstance.clear()
            }
            graphNodes.remove(node)
        }
    }
}
