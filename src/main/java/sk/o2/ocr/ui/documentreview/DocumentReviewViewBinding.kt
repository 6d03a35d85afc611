/*
 * Holds direct references to the views of the document review screen, all resolved once from the
 * root view passed in, and implements the project's ViewBinding interface. Each lookup ends in !!,
 * so construction throws NullPointerException if the inflated layout lacks any of these ids. A
 * layout used with this class must therefore contain every id listed here, with views of the
 * declared classes.
 */
package sk.o2.ocr.ui.documentreview

import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import sk.o2.base.ui.ViewBinding
import sk.o2.ocr.R
import sk.o2.ocr.ui.view.DocumentReviewEditText
import sk.o2.radost.base.ui.SimpleToolbar

class DocumentReviewViewBinding(view: View) : ViewBinding {

  val editFrame = view.findViewById<ConstraintLayout>(R.id.editFrame)!!

  val toolbar = view.findViewById<SimpleToolbar>(R.id.toolbar)!!

  val editContainer = view.findViewById<ConstraintLayout>(R.id.editContainer)!!

  /**
   * The warning icon is declared as a FrameLayout, not an ImageView, so the view at that id must
   * be a FrameLayout or the cast at construction fails.
   */
  val documentImageDetailContainer = view.findViewById<FrameLayout>(R.id.documentImageDetailContainer)!!
  val documentImageDetailOverlayView = view.findViewById<View>(R.id.documentImageDetailOverlayView)!!
  val documentImageDetailWarningIconView = view.findViewById<FrameLayout>(R.id.documentImageDetailWarningIconView)!!

  val scrollView = view.findViewById<NestedScrollView>(R.id.scrollView)!!

  val documentImageDetailImageView = view.findViewById<ImageView>(R.id.documentImageDetailImageView)!!

  /**
   * Typed to the module's own DocumentReviewEditText, so a view of another class at this id fails
   * the cast when the binding is built.
   */
  val documentReviewEditText = view.findViewById<DocumentReviewEditText>(R.id.documentReviewEditText)!!
  val errorTextView = view.findViewById<TextView>(R.id.errorTextView)!!
  val editTitleTextView = view.findViewById<TextView>(R.id.editTitleTextView)!!
  val editSubtitleTextView = view.findViewById<TextView>(R.id.editSubtitleTextView)!!
  val backButton = view.findViewById<ImageView>(R.id.backButton)!!
  val saveButton = view.findViewById<MaterialButton>(R.id.saveButton)!!
  val confirmButton = view.findViewById<MaterialButton>(R.id.confirmButton)!!
  val cancelButton = view.findViewById<MaterialButton>(R.id.cancelButton)!!

  val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
  val reviewSubtitleTextView = view.findViewById<TextView>(R.id.reviewSubtitleTextView)!!

  val dropdownTextInputLayout = view.findViewById<TextInputLayout>(R.id.dropdownTextInputLayout)!!
  val dropdownAutoCompleteTextView = view.findViewById<AutoCompleteTextView>(R.id.dropdownAutoCompleteTextView)!!

  /**
   * This id comes from the sk.o2.radost.base resources rather than this module's R, so the layout
   * must include a view carrying that base id.
   */
  val processingOverlay = view.findViewById<View>(sk.o2.radost.base.R.id.processingOverlay)!!

  val retryButton = view.findViewById<MaterialButton>(R.id.retryButton)!!
  val cancel2Button = view.findViewById<MaterialButton>(R.id.cancel2Button)!!

  val errorContainer = view.findViewById<ViewGroup>(R.id.errorContainer)!!
  val errorTitleTextView = view.findViewById<TextView>(R.id.errorTitleTextView)!!
  val errorMessageTextView = view.findViewById<TextView>(R.id.errorMessageTextView)!!
}
