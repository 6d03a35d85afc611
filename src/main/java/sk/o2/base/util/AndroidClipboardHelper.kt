/*
 * Copies plain text to the system clipboard for the app-scoped ClipboardHelper binding, resolving
 * the clipboard service once from the application when it is constructed.
 */
package sk.o2.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import com.squareup.anvil.annotations.ContributesBinding
import sk.o2.base.di.AppScope
import sk.o2.radost.App
import sk.o2.radost.R

@ContributesBinding(AppScope::class)
class AndroidClipboardHelper(val app: App) : ClipboardHelper {

    val clipboardManager = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun copyToClipboard(text: String) {
        // The label is a fixed description, and only the text argument becomes the clip content.
        val clipData = ClipData.newPlainText("Copied String", text)
        clipboardManager.setPrimaryClip(clipData)
        // Android 13+ shows its own confirmation when the clipboard changes
        if (Build.VERSION.SDK_INT < 33) {
            // The toast uses the application context, so it needs no activity.
            Toast.makeText(app, app.getString(R.string.common_copied_to_clipboard), Toast.LENGTH_SHORT).show()
        }
    }
}
