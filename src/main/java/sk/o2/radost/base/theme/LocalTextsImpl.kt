/*
 * Implements LocalTexts by passing each lookup to Android Resources, so ids resolve against the
 * configuration of the given Resources.
 */
package sk.o2.radost.base.theme

import android.content.res.Resources
import androidx.annotation.StringRes
import sk.o2.text.LocalTexts

internal class LocalTextsImpl(
  private val resources: Resources,
) : LocalTexts {

  override fun get(@StringRes resId: Int) = resources.getString(resId)

  override fun formatWithTwoArgs(@StringRes resId: Int, arg1: String, arg2: String) =
    resources.getString(resId, arg1, arg2)

  override fun formatWithArg(@StringRes resId: Int, arg: String) =
    resources.getString(resId, arg)

  /**
   * Unlike the other formatters, the first format argument comes before the resource id, yet it is
   * still passed first to getString.
   */
  override fun formatWithThreeArgs(arg1: String, @StringRes resId: Int, arg2: String, arg3: String) =
    resources.getString(resId, arg1, arg2, arg3)

  override fun getResourceName(resId: Int) = resources.getResourceEntryName(resId)
}
