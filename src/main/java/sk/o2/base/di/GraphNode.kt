package sk.o2.base.di

/**
 * A graph in the [GraphStore] with the node of its parent graph; null for the root.
 */
class GraphNode(
    val graph: Graph,
    val parentNode: GraphNode?,
)

/**
 * A node found under a removed root, with its distance from that root.
 */
class NodeAndDepth(
    val node: GraphNode,
    val depth: Int,
)
