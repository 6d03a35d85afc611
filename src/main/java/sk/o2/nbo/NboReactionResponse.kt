/*
 * Reaction result: blank, or a promotion item with a usage flag.
 */
package sk.o2.nbo

internal sealed class NboReactionResponse {
    data object Blank : NboReactionResponse()

    data class PromotionItem(val promotionItemId: PromotionId, val isUsed: Boolean) : NboReactionResponse()
}
