/*
 * Supplies LocalTexts from Android string resources and is bound as the LocalTexts implementation
 * in AppScope through Metro. Every method reads from the Resources taken once from the injected
 * Context.
 */
package sk.o2.text

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@ContributesBinding(AppScope::class)
@Inject
class AndroidLocalTexts(context: Context) : LocalTexts {

    private val resources: Resources = context.resources

    override fun get(@StringRes id: Int): String {
        return resources.getString(id)
    }

    override fun formatWithArg(@StringRes id: Int, arg: String): String {
        return resources.getString(id, arg)
    }

    override fun formatWithTwoArgs(@StringRes id: Int, arg1: String, arg2: String): String {
        return resources.getString(id, arg1, arg2)
    }

    /**
     * Unlike the other methods, arg1 comes before id here, yet it is still passed as the first
     * format argument.
     */
    override fun formatWithThreeArgs(
        arg1: String,
        @StringRes id: Int,
        arg2: String,
        arg3: String,
    ): String {
        return resources.getString(id, arg1, arg2, arg3)
    }

    override fun getResourceName(@StringRes id: Int): String {
        // Returns only the entry part of the resource name, without the package or type.
        return resources.getResourceEntryName(id)
    }
}
