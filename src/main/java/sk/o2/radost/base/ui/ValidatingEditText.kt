package sk.o2.radost.base.ui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import sk.o2.radost.R

/**
 * A text field with an error line under it. [validation] turns the text into an error message
 * (null when valid); it runs as the text changes and when the keyboard's done key is pressed, which
 * calls the done listener only for valid text.
 */
class ValidatingEditText(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding: ValidatingEditTextViewBinding

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_validating_edit_text, this)
        binding = ValidatingEditTextViewBinding(this)
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (validation != null) valid()
            }
        })
    }

    var text: CharSequence?
        get() = binding.editText.text
        set(value) = binding.editText.setText(value)

    var hint: String
        get() = binding.editText.hint?.toString().orEmpty()
        set(value) {
            binding.editText.hint = value
        }

    /** The error shown under the field; null hides it. */
    var error: String?
        get() = binding.errorText.text?.toString()?.takeIf { binding.errorText.visibility == View.VISIBLE }
        set(value) {
            binding.errorText.text = value
            binding.errorText.visibility = if (value == null) View.GONE else View.VISIBLE
        }

    var validation: ((String) -> String?)? = null

    var maxLength: Int = Int.MAX_VALUE
        set(value) {
            field = value
            binding.editText.filters = arrayOf(InputFilter.LengthFilter(value))
        }

    /** Runs [validation] on the current text, shows its error and tells whether the text is valid. */
    fun valid(): Boolean {
        val message = validation?.invoke(text?.toString().orEmpty())
        error = message
        return message == null
    }

    /** [listener] runs when the keyboard's done key is pressed on valid text. */
    fun setOnDoneListener(listener: () -> Unit) {
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (valid()) listener()
                true
            } else {
                false
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.editText.isEnabled = enabled
    }

    override fun clearFocus() {
        binding.editText.clearFocus()
        super.clearFocus()
    }
}
