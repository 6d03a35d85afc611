/*
 * Custom ConstraintLayout that inflates view_sim_esim_box into itself and passes taps on its
 * additional-info area to a caller's lambda.
 */
package sk.o2.radost.purchase.simorderselection

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

@Suppress("CustomViewName")
@StabilityInferred(parameters = 0)
class SimEsimBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: SimEsimBoxViewBinding

    private var title: CharSequence

    private var subtitle: CharSequence

    private var caption: CharSequence

    init {
        // This must come before the binding, because the binding's lookups search the children
        // that this call attaches.
        inflate(context, R.layout.view_sim_esim_box, this)
        binding = SimEsimBoxViewBinding(this)
        // Each text is read from the inflated layout and set back unchanged.
        title = binding.titleView.text
        subtitle = binding.subtitleView.text
        caption = binding.captionView.text
        binding.titleView.text = title
        binding.subtitleView.text = subtitle
        binding.captionView.text = caption
    }

    /**
     * Each call replaces the container's previous click listener.
     */
    fun setOnAdditionalInfoClickListener(onClickListener: () -> Unit) {
        binding.additionalInfoContainer.setOnClickListener {
            onClickListener()
        }
    }
}
