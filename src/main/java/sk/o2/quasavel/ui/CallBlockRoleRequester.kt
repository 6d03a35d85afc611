package sk.o2.quasavel.ui

import android.app.role.RoleManager
import com.bluelinelabs.conductor.Controller

/**
 * Asks the system to give the app the call-screening role; the answer comes to [controller]'s
 * onActivityResult with [REQUEST_CODE].
 */
class CallBlockRoleRequester(private val controller: Controller) {

    fun requestRole() {
        val roleManager = controller.activity?.getSystemService(RoleManager::class.java) ?: return
        controller.startActivityForResult(roleManager.createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING), REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 653
    }
}
