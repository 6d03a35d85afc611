/*
 * Actions a service may allow; kotlinx.serialization encodes each by constant name by default.
 */
package sk.o2.services

import kotlinx.serialization.Serializable

@Serializable
enum class AllowedAction {
    ACTIVATE,
    ACTIVATE_IN_ESHOP,
    ACTIVATE_AFTER_TEST,
    MODIFY,
    DEACTIVATE,
    DEACTIVATE_AFTER_TEST,
    GET_RETENTION_PROMO_OR_DEACTIVATE,
    RESET
}
