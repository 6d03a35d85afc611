/*
 * Sets a TextView's text from a resource id looked up through Texts.
 */
package sk.o2.base.util.ext

import android.widget.TextView
import sk.o2.text.Texts

fun TextView.setTextFromResource(resourceId: Int) {
    text = Texts.get(resourceId)
}
