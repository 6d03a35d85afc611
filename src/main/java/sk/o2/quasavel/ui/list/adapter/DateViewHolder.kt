/*
 * Holder for a date header row, whose root view is itself the TextView the adapter writes to.
 */
package sk.o2.quasavel.ui.list.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

internal class DateViewHolder(view: View) : RecyclerView.ViewHolder(view)
