package sk.o2.radost.unsupportedversion

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The intent that opens this app's page in the app store, where the user updates it.
 */
object PlayStoreHelper {
    fun getPlayStoreIntent(context: Context): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
