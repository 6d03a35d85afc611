/*
 * Gives the business message detail screen typed access to its views, looking each one up by ID
 * exactly once when the binding is constructed from an already inflated root view. Every lookup
 * runs eagerly in the constructor, so the view passed in must contain all the referenced IDs
 * before the binding is created. After that the properties are plain references, and callers read
 * them directly instead of searching the hierarchy again.
 */
package sk.o2.radost.user.businessmessages.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import sk.o2.base.ui.InsetLinearLayout
import sk.o2.base.ui.ViewBinding
import sk.o2.radost.base.ui.SimpleToolbar
import sk.o2.radost.user.businessmessages.R

internal class BusinessMessageDetailViewBinding(view: View) : ViewBinding {

  val insetContainer: InsetLinearLayout = view.findViewById(R.id.insetContainer)
  val contentContainer: ViewGroup = view.findViewById(R.id.contentContainer)
  val toolbar: SimpleToolbar = view.findViewById(R.id.toolbar)

  val categoryTextView: TextView = view.findViewById(R.id.categoryTextView)
  val timestampTextView: TextView = view.findViewById(R.id.timestampTextView)
  val imageView: ImageView = view.findViewById(R.id.imageView)
  val bodyTextView: TextView = view.findViewById(R.id.bodyTextView)

  val buttonsContainer: ViewGroup = view.findViewById(R.id.buttonsContainer)
}
