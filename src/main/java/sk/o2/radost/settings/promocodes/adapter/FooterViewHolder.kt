/*
 * Wraps the footer row, whose root view the adapter casts to TextView.
 */
package sk.o2.radost.settings.promocodes.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FooterViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view)
