/*
 * Supplies the app cache directory as the folder where prefetched story assets are stored, bound
 * for the whole app scope.
 */
package sk.o2.stories.prefetch

import android.content.Context
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import java.io.File

@ContributesBinding(AppScope::class)
@Inject
public class AndroidStoriesFolderProvider(
    private val context: Context,
) : StoriesAssetsFolderProvider {

    override fun get(): File {
        return context.cacheDir
    }
}
