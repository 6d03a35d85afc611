/*
 * Models one business message with its category, text, timestamp, optional image and actions, and
 * seen flag; nested types give the id, actions and category their shapes, and only Action is
 * marked serializable.
 */
package sk.o2.businessmessages

import kotlinx.serialization.Serializable

data class BusinessMessage(
    val id: Id,
    val category: Category,
    val title: String,
    val body: String,
    val timestamp: Long,
    val imageUrl: String?,
    val actions: List<Action>?,
    val seen: Boolean,
) {
    data class Id(override val value: String) : sk.o2.base.Id {
        init {
            // An empty value throws IllegalArgumentException, so every Id holds at least one
            // character.
            require(value.isNotEmpty()) { "Invalid business message id '$value'" }
        }
        override fun toString() = value
    }

    @Serializable
    data class Action(
        val type: Type,
        val title: String,
        val value: String,
    ) {
        enum class Type {
            BROWSER,
            DEEPLINK,
        }
    }

    enum class Category {
        INVOICE,
        USAGE,
        MODIFICATION,
        ALERT,
        ORDER,
        NEWS,
        CREDIT,
        PROVIDER_RA,
        PAYMENT,
        CODE,
        SUBSCRIPTIONS,
        BUNDLING,
        UNKNOWN,
    }
}
