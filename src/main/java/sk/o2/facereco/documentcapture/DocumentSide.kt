package sk.o2.facereco.documentcapture

import kotlinx.serialization.Serializable

/**
 * Page of the identity document; the front is captured first.
 */
@Serializable
enum class DocumentSide { FRONT, BACK }
