/*
 * Custom ConstraintLayout that inflates view_sim_send_box into itself and binds its title and
 * subtitle; it adds no listeners.
 */
package sk.o2.radost.purchase.simorderselection

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

@Suppress("CustomViewName")
@StabilityInferred(parameters = 0)
class SimSendBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: SimSendBoxViewBinding

    private var title: CharSequence

    private var subtitle: CharSequence

    init {
        // Inflation has to happen first, because the binding built next looks its views up among
        // these children.
        inflate(context, R.layout.view_sim_send_box, this)
        binding = SimSendBoxViewBinding(this)
        // Both texts are copied from the layout and reassigned as they are.
        title = binding.titleView.text
        subtitle = binding.subtitleView.text
        binding.titleView.text = title
        binding.subtitleView.text = subtitle
    }
}
