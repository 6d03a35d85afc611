/*
 * Four values, declared in the order SMS, VOICE, EMAIL, WEB.
 */
package sk.o2.approvals

enum class Channel {
    SMS, VOICE, EMAIL, WEB
}
