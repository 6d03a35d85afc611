package sk.o2.conductor.compose

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.android.material.bottomsheet.BottomSheetDialog

// Lifecycle and saved state owner for Compose content inside a bottom sheet dialog
internal class ViewTreeLifecycleAndRegistryOwner(val view: View, val dialog: BottomSheetDialog) : SavedStateRegistryOwner {
    /**
     * Declared before the init block, so it already exists when init calls performRestore.
     */
    val savedStateRegistryController = SavedStateRegistryController.create(this)

    /**
     * Lifecycle events come straight from the dialog, so Compose content follows the dialog's
     * state.
     */
    override val lifecycle: Lifecycle
        get() = dialog.lifecycle

    init {
        // Replace the view tree lifecycle owner with this one
        view.setViewTreeLifecycleOwner(this)
        // Make our SavedStateRegistryOwner findable via view tree:
        view.setViewTreeSavedStateRegistryOwner(this)
        // Attach the registry with an empty restored state
        savedStateRegistryController.performRestore(Bundle.EMPTY)
    }

    /**
     * The registry belongs to the controller created above. Saving and restoring go through that
     * controller.
     */
    override val savedStateRegistry: SavedStateRegistry
        get() = savedStateRegistryController.savedStateRegistry
}
