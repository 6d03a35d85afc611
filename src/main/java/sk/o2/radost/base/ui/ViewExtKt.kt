/*
 * Extension helpers for views: a shared 250 ms transition, accessibility delegates that describe a
 * LinearLayout as a one-column list and a child view as one of its rows, and highlighting of a
 * substring in a TextView. Each accessibility helper replaces any delegate already set on the
 * view.
 */
package sk.o2.radost.base.ui

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionSet
import sk.o2.base.android.themeAttrValueInt
import sk.o2.radost.base.R

/** Default transition. */
val defaultTransition: AutoTransition = AutoTransition().apply {
    setDuration(250)
    // ORDERING_TOGETHER starts the fade and bounds changes at once instead of in sequence.
    setOrdering(TransitionSet.ORDERING_TOGETHER)
}

fun LinearLayout.setCollectionInfo(rowCount: Int) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Reports rowCount rows and one column, not hierarchical.
            val collectionInfo = AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(rowCount, 1, false)
            info.setCollectionInfo(collectionInfo)
        }
    })
}

fun View.setCollectionItemInfo(rowIndex: Int) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // Row rowIndex, column 0, spans of 0, not a heading.
            val collectionItemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(rowIndex, 0, 0, 0, false)
            info.setCollectionItemInfo(collectionItemInfo)
        }
    })
}

fun TextView.highlightText(fullText: String, markedPart: String) {
    val spannable = SpannableString(fullText)
    // Takes the first match ignoring case, so "Hello World" with "world" gives 6 to 11. No match
    // gives -1, and the text is then set without a span.
    val startIndex = spannable.indexOf(markedPart, ignoreCase = true)
    val endIndex = startIndex + markedPart.length
    if (startIndex >= 0 && endIndex <= spannable.length) {
        spannable.setSpan(RoundedBackgroundColorSpan(context.themeAttrValueInt(R.attr.brandPrimary), context.themeAttrValueInt(R.attr.textOnBrandPrimary)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
    setText(spannable, TextView.BufferType.SPANNABLE)
}
