/*
 * Looks up the edit field and its error label inside a ValidatingEditText once, at construction,
 * by view id.
 */
package sk.o2.radost.base.ui

import android.widget.EditText
import android.widget.TextView
import sk.o2.base.view.ViewBinding
import sk.o2.radost.base.R

internal class ValidatingEditTextViewBinding(view: ValidatingEditText) : ViewBinding {
    val editText: EditText = view.findViewById(R.id.edit_text)
    val errorText: TextView = view.findViewById(R.id.error_text)
}
