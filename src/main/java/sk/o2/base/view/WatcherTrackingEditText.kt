/*
 * An EditText that keeps its own list of the text watchers registered on it while still
 * registering each one with the base class.
 */
package sk.o2.base.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class WatcherTrackingEditText : AppCompatEditText {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Created on the first add. Every added watcher is kept until removed, duplicates included.
     */
    private var watchers : MutableList<TextWatcher>? = null

    override fun addTextChangedListener(watcher: TextWatcher) {
        super.addTextChangedListener(watcher)
        watchers = (watchers ?: mutableListOf()).apply { add(watcher) }
    }

    override fun removeTextChangedListener(watcher: TextWatcher) {
        super.removeTextChangedListener(watcher)
        // MutableList.remove drops only the first equal entry, so a watcher added twice stays
        // listed once.
        watchers?.remove(watcher)
    }
}
