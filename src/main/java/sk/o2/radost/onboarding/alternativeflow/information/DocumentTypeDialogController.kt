/*
 * Shows a bottom sheet that lists document types, highlights the one already chosen, and reports a
 * tapped type back to the controller that opened it. The chosen item's id travels in the arguments
 * bundle. It is read when the view model is built through the parent component's factory, and the
 * view model then publishes the visible items and the selected item as state. Once the view
 * exists, the list gets its adapter, layout manager and dividers. While the sheet is attached,
 * each state emission sets the title and refreshes the adapter, and a click notifies the target
 * controller and dismisses the sheet.
 */
package sk.o2.radost.onboarding.alternativeflow.information

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import sk.o2.analytics.Analytics
import sk.o2.base.ui.DividerItemDecoration
import sk.o2.base.util.ext.ReusableMainScope
import sk.o2.base.util.ext.setTextFromResource
import sk.o2.conductor.BaseCustomBottomSheetController
import sk.o2.radost.onboarding.alternativeflow.information.di.DocumentTypeDialogControllerComponent
import sk.o2.radost.onboarding.iddocument.IdDocumentItem

class DocumentTypeDialogController(bundle: Bundle) : BaseCustomBottomSheetController<
        DocumentTypeDialogBinding,
        DocumentTypeDialogViewModel,
        DocumentTypeDialogControllerComponent.ParentComponent,
        Nothing>(bundle),
        Analytics.TracksScreenView {

    /**
     * Only the item's id() string is stored, so the arguments stay a plain bundle; the full item
     * is found again in the view model by matching this id against the repository's list.
     */
    constructor(selectedValue: IdDocumentItem) : this(
            Bundle().apply {
                putString(KEY_SELECTED_ITEM_TYPE_NAME, selectedValue.id())
            }
    )

    override fun getComponentClass() = DocumentTypeDialogControllerComponent.ParentComponent::class

    override fun getLayoutId() = R.layout.layout_custom_bottom_sheet_document_type_dialog

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup("Typ dokladu", "order")

    override fun createViewBinding(dialog: Dialog) = DocumentTypeDialogBinding(dialog)

    override fun createViewModel(
            component: DocumentTypeDialogControllerComponent.ParentComponent,
            savedViewModelState: Nothing?,
    ): DocumentTypeDialogViewModel {
        // A missing argument fails fast instead of opening an empty sheet; the single-argument
        // constructor always writes this key, so only a bundle built without it can reach the
        // throw.
        val selectedItemTypeName =
                args.getString(KEY_SELECTED_ITEM_TYPE_NAME)
                        ?: throw IllegalStateException("No selected item provided.")

        val viewModelComponent = component.documentTypeDialogControllerComponentFactory.create(
                controller = this,
                selectedItemTypeName = selectedItemTypeName
        )

        return viewModelComponent.viewModel
    }

    override fun onViewBindingCreated(
            activity: Activity,
            viewBinding: DocumentTypeDialogBinding,
            model: DocumentTypeDialogViewModel,
    ) {
        viewBinding.recyclerView.apply {
            adapter = DocumentTypeAdapter(
                    activity = activity,
                    clickListener = object : DocumentTypeAdapter.ClickListener {
                        override fun onItemClicked(item: IdDocumentItem) {
                            // The click goes to the target controller only if one is set and
                            // implements DocumentTypeClickListener; otherwise it is dropped, but
                            // the sheet is still dismissed below.
                            val listener = targetController as? DocumentTypeClickListener

                            listener?.onDocumentTypeClicked(item)

                            dismiss()
                        }
                    }
            )

            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)

            val drawable = activity.getDrawable(R.drawable.background_divider)!!
            val margin = resources.getDimensionPixelSize(R.dimen.margin_medium)
            val marginStart = margin
            val marginEnd = margin

            val decoration = DividerItemDecoration(
                    drawable = drawable,
                    marginStart = marginStart,
                    marginEnd = marginEnd,
                    isLastItem = { holder ->
                        holder.bindingAdapterPosition >= adapter!!.itemCount - 1
                    }
            )

            addItemDecoration(decoration)
        }
    }

    override fun onViewAttached(
            activity: Activity,
            viewBinding: DocumentTypeDialogBinding,
            model: DocumentTypeDialogViewModel,
            scope: ReusableMainScope,
    ) {
        scope.launch {
            model.state.collect { state ->
                val visibleItems = state.visibleItems
                val selectedItem = state.selectedItem

                // Emissions that come before the repository data has been mapped are skipped,
                // leaving the current title and list untouched, because both fields start out
                // null.
                if (visibleItems.isNullOrEmpty() || selectedItem == null) {
                    return@collect
                }

                // Any Residence gets the residence title, and any Document, whether Sk or Other,
                // gets the document title; this when must stay exhaustive over IdDocumentItem's
                // direct subtypes.
                viewBinding.titleView.setTextFromResource(
                        when (selectedItem) {
                            is IdDocumentItem.Residence -> R.string.onboarding_document_type_dialog_title_residence
                            is IdDocumentItem.Document -> R.string.onboarding_document_type_dialog_title_document
                        }
                )

                (viewBinding.recyclerView.adapter as DocumentTypeAdapter).apply {
                    documentTypes = visibleItems
                    this.selectedItem = selectedItem
                    // Rebinding every row is needed because the list and the highlighted selection
                    // can both change in one emission.
                    notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        /**
         * This key is shared by the constructor that writes it and createViewModel, which reads it
         * back.
         */
        private const val KEY_SELECTED_ITEM_TYPE_NAME = "key.selected"
    }

}
