/*
 * Custom ConstraintLayout that inflates view_sim_retail_box into itself and binds its title and
 * subtitle views; it exposes no listener methods.
 */
package sk.o2.radost.purchase.simorderselection

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

@Suppress("CustomViewName")
@StabilityInferred(parameters = 0)
class SimRetailBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: SimRetailBoxViewBinding

    private var title: CharSequence

    private var subtitle: CharSequence

    init {
        // This must run before the binding is created, because the binding's lookups search these
        // children.
        inflate(context, R.layout.view_sim_retail_box, this)
        binding = SimRetailBoxViewBinding(this)
        // Both texts are read from the layout and set back unchanged.
        title = binding.titleView.text
        subtitle = binding.subtitleView.text
        binding.titleView.text = title
        binding.subtitleView.text = subtitle
    }
}
