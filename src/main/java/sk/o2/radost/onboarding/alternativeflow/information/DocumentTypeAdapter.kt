/*
 * Renders IdDocumentItem rows, giving each a title based on its variant and putting a checkmark on
 * the row equal to selectedItem. Holders share itemGetter, which reads documentTypes when a title
 * is clicked and passes the item to clickListener.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.util.ext.setEndDrawable
import sk.o2.radost.onboarding.iddocument.IdDocumentItem
import sk.o2.text.Texts

class DocumentTypeAdapter(activity: Activity, private val clickListener: ClickListener) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    private val itemGetter: (Int) -> IdDocumentItem = { position -> documentTypes[position] }

    var documentTypes: List<IdDocumentItem> = listOf()

    /**
     * Compared with == in onBindViewHolder, so an equal item checks the row even when it is a
     * different instance, while null checks no row.
     */
    var selectedItem: IdDocumentItem? = null

    override fun getItemCount() = documentTypes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DocumentItemViewHolder(
            view = inflater.inflate(R.layout.view_colored_textview, parent, false),
            itemGetter = itemGetter,
            clickListener = clickListener
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DocumentItemViewHolder).run {
            val documentType = documentTypes[position]
            val selected = selectedItem
            // The when is an expression with no else branch, so it must cover every IdDocumentItem
            // variant, and a new variant fails to compile here until it gets a branch.
            titleView.text = when (documentType) {
                is IdDocumentItem.Document -> documentType.title()
                is IdDocumentItem.Residence.Permission -> documentType.title()
                IdDocumentItem.Residence.Other -> Texts.getString(R.string.onboarding_alternative_scan_documents_other_residence_title)
            }
            // The null branch clears any checkmark a recycled holder may still carry.
            titleView.setEndDrawable(if (documentType == selected) checkmarkDrawable else null)
        }
    }

    interface ClickListener {
        fun onItemClicked(item: IdDocumentItem)
    }
}
