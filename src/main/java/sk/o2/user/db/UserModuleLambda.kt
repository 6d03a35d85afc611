/*
 * Runs one of several fixed behaviours on its single argument, chosen by the constructor's branch
 * value. It can pass a tag to a string callback, test a string with parse, record a throwable with
 * LOG, list text-processing activities, or set flags on a semantics receiver or JSON builder. Each
 * branch casts p1 to the type it expects, so an argument of the wrong type throws
 * ClassCastException. Branches with nothing to return yield Unit.
 */
package sk.o2.user.db

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.e
import kotlinx.serialization.json.JsonBuilder
import sk.o2.logger.LOG
import sk.o2.msisdn.parse

/** Several small lambdas in one class; [branch] selects which one runs. */
class UserModuleLambda(
    private val branch: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            // Branches 0, 1 and 2 behave the same: each calls the given callback with "user".
            0 -> run {
                (p1 as (String) -> Unit)("user")
            }

            1 -> run {
                (p1 as (String) -> Unit)("user")
            }

            2 -> run {
                (p1 as (String) -> Unit)("user")
            }

            // True when parse returns a non-null result for the string, otherwise false.
            3 -> parse(p1 as String) != null
            4 -> {
                LOG.recordThrowable(p1 as Throwable)
                Unit
            }

            5 -> {
                // Activities handling PROCESS_TEXT for plain text that this app is allowed to start
                val context = p1 as Context
                val resolveInfos = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                )
                // Sized to the query result as an upper bound, since filtering only removes
                // entries.
                val result = ArrayList<ResolveInfo>(resolveInfos.size)
                for (i in 0 until resolveInfos.size) {
                    val info = resolveInfos[i]
                    // Activities in this app's own package are added without the exported and
                    // permission checks.
                    if (context.packageName != info.activityInfo.packageName) {
                        val activityInfo = info.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        // An activity guarded by a permission this app has not been granted is
                        // skipped; one with no permission passes.
                        if (permission != null && context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                            continue
                        }
                    }
                    result.add(info)
                }
                result
            }

            6 -> {
                (p1 as SemanticsPropertyReceiver).e()
                Unit
            }

            else -> {
                // Any branch value other than 0 to 6, negatives included, lands here and expects a
                // JsonBuilder.
                val builder = p1 as JsonBuilder
                builder.c = true
                builder.a = true
                builder.b = false
                Unit
            }
        }
    }
}
