/*
 * An edit text that catches the back key before the input method sees it. When that key is
 * released with exactly the system's virtual-key flags, the field drops focus and tells the
 * registered listener the item is done. The listener is lateinit, so setReviewItemDoneListener
 * must run before any such key event. The event always goes on to the superclass.
 */
package sk.o2.ocr.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class DocumentReviewEditText(context: Context, attrs: AttributeSet) :
    AppCompatEditText(context, attrs) {
    interface Listener {
        fun onReviewItemDone()
    }

    private lateinit var listener: Listener
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The flags are compared for equality, so an event that carries any extra flag passes
            // through without the listener being told.
            if (event!!.action == KeyEvent.ACTION_UP && event.flags == (KeyEvent.FLAG_VIRTUAL_HARD_KEY or KeyEvent.FLAG_FROM_SYSTEM)) {
                clearFocus()
                listener.onReviewItemDone()
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }

    fun setReviewItemDoneListener(listener: Listener) {
        this.listener = listener
    }

}
