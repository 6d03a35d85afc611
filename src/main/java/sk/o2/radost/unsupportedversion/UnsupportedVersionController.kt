/*
 * Shows a fixed screen telling the user that the app version is unsupported. onBindingCreated
 * fills the binding's title, description and button from string resources, and the button opens
 * the Play Store intent.
 */
package sk.o2.radost.unsupportedversion

import android.os.Bundle
import android.view.View
import sk.o2.base.view.ext.setTextRes
import sk.o2.conductor.ViewBindingController
import sk.o2.radost.R

class UnsupportedVersionController : ViewBindingController<UnsupportedVersionViewBinding>() {
    override val layoutId: Int = R.layout.controller_global_unsupported_version

    override fun createBinding(view: View) = UnsupportedVersionViewBinding(view)

    override fun onBindingCreated(view: View, binding: UnsupportedVersionViewBinding, savedInstanceState: Bundle?) {
        binding.titleView.setTextRes(R.string.global_unsupported_version_title)
        binding.descriptionView.setTextRes(R.string.global_unsupported_version_description)

        binding.actionButton.apply {
            setTextRes(R.string.global_unsupported_version_cta)
            setOnClickListener {
                // The !! throws if the controller has no application context when the button is
                // clicked.
                startActivity(PlayStoreHelper.getPlayStoreIntent(applicationContext!!))
            }
        }
    }
}
