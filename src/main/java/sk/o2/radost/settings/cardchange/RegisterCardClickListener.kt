/*
 * Passes the current text of the binding's infoText view to registerCard on each click.
 */
package sk.o2.radost.settings.cardchange

import android.view.View

class RegisterCardClickListener(
    private val viewModel: ChangeCardViewModel,
    private val binding: ChangeCardViewBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        viewModel.registerCard(binding.infoText.text.toString())
    }
}
