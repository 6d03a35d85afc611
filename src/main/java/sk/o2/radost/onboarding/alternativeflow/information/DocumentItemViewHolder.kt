/*
 * Holds a row's title view and checkmark drawable for DocumentTypeAdapter, and forwards clicks on
 * the title as IdDocumentItem values.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.radost.onboarding.iddocument.IdDocumentItem

class DocumentItemViewHolder(
    view: View,
    private val itemGetter: (Int) -> IdDocumentItem,
    private val clickListener: DocumentTypeAdapter.ClickListener,
) : RecyclerView.ViewHolder(view) {

    val checkmarkDrawable = view.context.getDrawable(R.drawable.icon_android_confirm)

    /**
     * The listener is set once per holder and looks up the item by bindingAdapterPosition at click
     * time, so a recycled holder reports the row it now shows.
     */
    val titleView: TextView = view.findViewById<TextView>(R.id.itemTitle)
        .apply { setOnClickListener { clickListener.onItemClicked(itemGetter(bindingAdapterPosition)) } }
}
