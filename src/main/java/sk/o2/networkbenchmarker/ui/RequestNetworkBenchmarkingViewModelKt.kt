/*
 * Turns a permission-request result into one of two callbacks: onGranted, or onResult with a flag
 * saying whether no permission still warrants a rationale.
 */
@file:JvmName("RequestNetworkBenchmarkingViewModelKt")

package sk.o2.networkbenchmarker.ui

import androidx.core.content.PermissionChecker
import sk.o2.radost.base.ui.compose.BaseComposeController

fun BaseComposeController<*, *>.handlePermissionResult(
    requestCode: Int,
    grantResults: IntArray,
    permissions: Array<String>,
    onGranted: () -> Unit,
    onResult: (shouldNavigateElsewhere: Boolean) -> Unit
) {
    // Any request code other than 420 returns without calling either callback. For example,
    // results of denied, granted, granted count as granted, and any size other than 3 counts as
    // denied. On denial, the flag is true only when shouldShowRequestPermissionRationale is false
    // for every permission.
    when (requestCode) {
        // Granted when one of the first two permissions and the third one are granted
        420 -> grantResults.size == 3 &&
            (grantResults[0] == PermissionChecker.PERMISSION_GRANTED || grantResults[1] == PermissionChecker.PERMISSION_GRANTED) &&
            grantResults[2] == PermissionChecker.PERMISSION_GRANTED
        else -> return
    }.let { permissionsGranted ->
        if (permissionsGranted) {
            onGranted()
        } else onResult(
            permissions.none { activity!!.shouldShowRequestPermissionRationale(it) }
        )
    }
}
