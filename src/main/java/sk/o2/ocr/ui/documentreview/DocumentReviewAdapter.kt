/*
 * Renders a document review list in a RecyclerView, giving each DocumentReviewItem subtype its own
 * view type and holder. getItemViewType picks an integer code from the item's class,
 * onCreateViewHolder inflates the matching layout and builds the holder, and onBindViewHolder
 * hands the item at that position to the holder's bindItem, which casts it back to the expected
 * subtype. Editable fields and selected combo rows report taps through the shared
 * ReviewItemListener. The items list is the only data source, and the codes in each holder's
 * companion must stay distinct for the mapping to work.
 */
package sk.o2.ocr.ui.documentreview

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.util.ext.getColorCompat
import sk.o2.ocr.R
import sk.o2.ocr.data.model.documentreview.DocumentReviewItem
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemCategory
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemCombo
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemField
import sk.o2.ocr.data.model.documentreview.DocumentReviewItemFieldDisabled

class DocumentReviewAdapter(
  val activity: Activity,
  val listener: ReviewItemListener
) : RecyclerView.Adapter<DocumentReviewAdapter.ViewHolder>() {

  /**
   * Receives taps from rows: FieldViewHolder reports every bound field, while DropDownViewHolder
   * reports only combos whose selected flag is true.
   */
  interface ReviewItemListener {
    fun onItemClicked(item: DocumentReviewItemField)
    fun onDropDownClicked(item: DocumentReviewItemCombo)
  }

  /**
   * Backing data for every position; assigning a new list issues no notify call from this class.
   */
  var items: List<DocumentReviewItem> = emptyList()

  override fun getItemCount() = items.size

  /**
   * Maps the item's runtime class to the viewType constant of its holder; any other
   * DocumentReviewItem subtype throws, naming the class in the message.
   */
  override fun getItemViewType(position: Int): Int {
    return when (val item = items[position]) {
      is DocumentReviewItemCategory -> CategoryViewHolder.viewType
      is DocumentReviewItemField -> FieldViewHolder.viewType
      is DocumentReviewItemFieldDisabled -> DisabledFieldViewHolder.viewType
      is DocumentReviewItemCombo -> DropDownViewHolder.viewType
      else -> throw IllegalStateException(
        "Unknown item view type: ${items[position].javaClass.simpleName}"
      )
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bindItem(item = items[position])
  }

  /**
   * Inverse of getItemViewType: inflates the layout for the code without attaching it to parent
   * (RecyclerView attaches it itself), then wraps it in the matching holder; an unknown code
   * throws.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view : View
    val viewHolder = run {
      val inflater = LayoutInflater.from(parent.context)
      when (viewType) {
        CategoryViewHolder.viewType -> {
          view = inflater.inflate(R.layout.document_review_item_category, parent, false)
          CategoryViewHolder(
                  activity = activity,
                  view = view
          ).apply {
            // CategoryViewHolder declares this view lateinit, so it must be assigned here before
            // the first bind, or bindItem throws UninitializedPropertyAccessException.
            nameTextView = view.findViewById(R.id.nameTextView)
          }
        }
        FieldViewHolder.viewType -> {
          view = inflater.inflate(R.layout.document_review_item_field, parent, false)
          FieldViewHolder(
                  activity = activity,
                  view = view,
                  listener
          )
        }
        DisabledFieldViewHolder.viewType -> {
          view = inflater.inflate(R.layout.document_review_item_field_disabled, parent, false)
          DisabledFieldViewHolder(
                  activity = activity,
                  view = view
          )
        }
        DropDownViewHolder.viewType -> {
          view = inflater.inflate(R.layout.document_review_item_dropdown, parent, false)
          DropDownViewHolder(
                  activity = activity,
                  view = view,
                  listener
          )
        }

        else -> throw IllegalStateException("Unknown viewType: $viewType!")
      }
    }

    return viewHolder
  }

  companion object

  /**
   * Base for all four holders; keeps the Activity so bindItem can resolve string resources and
   * colors.
   */
  abstract class ViewHolder(
    val activity: Activity,
    view: View
  ) : RecyclerView.ViewHolder(view) {

    abstract fun bindItem(item: DocumentReviewItem)
  }

  class CategoryViewHolder(
    activity: Activity,
    view: View
  ) : ViewHolder(activity, view) {

    lateinit var nameTextView: TextView

    companion object {
      const val viewType = 0
    }

    override fun bindItem(item: DocumentReviewItem) {
      nameTextView.clearComposingText()
      // Throws ClassCastException if an item of another subtype is ever bound to this holder.
      val category = item as DocumentReviewItemCategory

      nameTextView.text = activity.getString(category.nameRes)
    }
  }

  class FieldViewHolder(
    activity: Activity,
    view: View,
    val reviewItemListener: ReviewItemListener
  ) : ViewHolder(activity, view) {

    val itemContainer = view.findViewById<View>(R.id.itemContainer)!!
    val nameTextView = view.findViewById<TextView>(R.id.nameTextView)!!
    val valueTextView = view.findViewById<TextView>(R.id.valueTextView)!!
    val iconView = view.findViewById<ImageView>(R.id.icon)!!

    companion object {
      const val viewType = 1
    }

    override fun bindItem(item: DocumentReviewItem) {
      // Installs a no-op listener before the cast; it is replaced below once the item is known to
      // be a field.
      itemContainer.setOnClickListener { }

      // Holders are recycled, so state from the previous bind is reset first: the icon is hidden
      // and, further down, the background returns to the plain drawable before warning and error
      // styling are reapplied.
      nameTextView.clearComposingText()
      valueTextView.clearComposingText()
      iconView.visibility = View.GONE

      item as DocumentReviewItemField
      itemContainer.setOnClickListener {
        reviewItemListener.onItemClicked(item)
      }

      itemContainer.setBackgroundResource(R.drawable.bg_review_item)

      // Warning styling is applied before the error check, so when both flags hold, the error
      // background and icon overwrite the warning ones.
      if (item.warning) {
        itemContainer.setBackgroundResource(R.drawable.bg_review_item_warning)
        iconView.setImageResource(R.drawable.ic_warning)
        iconView.visibility = View.VISIBLE
      }

      // && binds tighter than ||, so this reads (id != "ZIP" && !isValid()) || error. A ZIP field
      // is never flagged just for failing isValid, but error = true flags any field. Example: id
      // "ZIP", isValid false and error false gets no error style; the same item with error true
      // gets it.
      if (item.id!="ZIP" && item.isValid().not()||item.error) {
        itemContainer.setBackgroundResource(R.drawable.bg_review_item_error)
        iconView.setImageResource(R.drawable.ic_error)
        iconView.visibility = View.VISIBLE
      }

      // Shows the first non-null of confirmedValue, userValue and value; e.g. confirmedValue null
      // and userValue "A" shows "A" even if value is set.
      valueTextView.text = item.confirmedValue ?: item.userValue ?: item.value
      nameTextView.text = activity.getString(item.nameRes)
    }
  }

  class DisabledFieldViewHolder(
    activity: Activity,
    view: View
  ) : ViewHolder(activity, view) {

    val itemContainer = view.findViewById<View>(R.id.itemContainer)!!
    val nameTextView = view.findViewById<TextView>(R.id.nameTextView)!!
    val valueTextView = view.findViewById<TextView>(R.id.valueTextView)!!

    companion object {
      const val viewType = 2
    }

    /**
     * Disabled rows get no click listener and always the plain background; both name and value
     * come from string resources.
     */
    override fun bindItem(item: DocumentReviewItem) {
      nameTextView.clearComposingText()
      valueTextView.clearComposingText()

      item as DocumentReviewItemFieldDisabled

      itemContainer.setBackgroundResource(R.drawable.bg_review_item)
      nameTextView.text = activity.getString(item.nameRes)
      valueTextView.text = activity.getString(item.valueRes)
    }
  }

  class DropDownViewHolder(
    activity: Activity,
    view: View,
    val reviewItemListener: ReviewItemListener
  ) : ViewHolder(activity, view) {

    val itemContainer = view.findViewById<View>(R.id.itemContainer)!!
    val nameTextView = view.findViewById<TextView>(R.id.nameTextView)!!
    val valueTextView = view.findViewById<TextView>(R.id.valueTextView)!!
    /**
     * Captured once from the inflated layout so unselected rows can restore the original color
     * after a selected row tinted this recycled view.
     */
    private val defaultValueColors = valueTextView.textColors

    override fun bindItem(item: DocumentReviewItem) {
      item as DocumentReviewItemCombo

      // Only selected combos are tappable. The else branch clears the listener and also resets
      // clickability, because setOnClickListener marks the view clickable and passing null does
      // not undo that on a recycled holder.
      if (item.selected){
        itemContainer.setOnClickListener {
          reviewItemListener.onDropDownClicked(item)
        }
        valueTextView.setTextColor(getColorCompat(activity, sk.o2.radost.base.R.color.o2_indigo))
      } else {
        itemContainer.setOnClickListener(null)
        itemContainer.isClickable = false
        valueTextView.setTextColor(defaultValueColors)
      }

      // index is passed to getString, so it must be a string resource id; value is shown as-is.
      nameTextView.text = activity.getString(item.index)
      valueTextView.text = (item.value)
    }

    companion object {
      const val viewType = 3
    }
  }
}
