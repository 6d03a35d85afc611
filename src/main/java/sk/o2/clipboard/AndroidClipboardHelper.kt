/*
 * Copies plain text to the system clipboard as the app-scoped ClipboardHelper, showing a short
 * toast to confirm the copy only on releases before Android 13.
 */
package sk.o2.clipboard

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.widget.Toast
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject

@Inject
@ContributesBinding(AppScope::class)
public class AndroidClipboardHelper(private val app: Application) : ClipboardHelper {
  /**
   * Looked up once when the helper is built and reused for every copy; the cast fails at
   * construction if the service is not a ClipboardManager.
   */
  private val clipboardManager = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

  override fun copyText(text: String) {
    // The label describes the clip to the system, while the copied content is the text argument.
    val data: ClipData = ClipData.newPlainText("Copied String", text)
    clipboardManager.setPrimaryClip(data)

    // Only show a toast for Android 12 and lower.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      Toast.makeText(app, app.getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }
  }
}
