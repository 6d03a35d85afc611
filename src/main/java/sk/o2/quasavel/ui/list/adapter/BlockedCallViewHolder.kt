/*
 * Holds a blocked call row's number and date views, found once when the holder is built so that
 * binding skips the lookup.
 */
package sk.o2.quasavel.ui.list.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import sk.o2.quasavel.R

internal class BlockedCallViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val numberView: TextView = view.findViewById(R.id.number)
    val dateView: TextView = view.findViewById(R.id.date)
}
