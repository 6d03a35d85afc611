/*
 * Decides what to do with an untyped receiver by the numeric kind, and casts the receiver to the
 * type that branch expects. A receiver of another type makes the cast throw ClassCastException.
 */
package sk.o2.config.db

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.cash.sqldelight.db.SqlPreparedStatement
import sk.o2.analytics.Analytics

/**
 * Depending on [kind], binds both strings to a statement, fills analytics params
 * or sets them on a semantics receiver.
 */
class StatementBinder(
    private val kind: Int,
    private val value: String,
    private val detail: String?,
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            0, 1, 2, 3, 6 -> {
                val statement = receiver as SqlPreparedStatement
                statement.bindString(0, value)
                statement.bindString(1, detail)
            }
            4 -> {
                val params = receiver as Analytics.Params
                params.put("result", value)
                if (detail != null) {
                    params.put("error_message", detail)
                }
            }
            5 -> {
                val params = receiver as Analytics.Params
                // An empty value reports "not_set" and any other value "success". A null detail
                // becomes an empty consent_name.
                params.put("result", if (value.length > 0) "success" else "not_set")
                params.put("consent_name", detail.orEmpty())
            }
            else -> {
                val semantics = receiver as SemanticsPropertyReceiver
                // A null detail is formatted as the text null, so value "Save" with no detail
                // gives "Save null".
                semantics.contentDescription = "$value $detail"
            }
        }
    }
}
