/*
 * A contract for posting and cancelling notifications keyed by an integer id.
 */
package sk.o2.notifications

interface NotificationDisplayer {

    fun show(title: String, id: Int, desc: String, url: String?)

    fun cancel(id: Int)
}
