/*
 * Plain holder for date rows; DateMarginItemDecoration recognises rows by this type to add
 * spacing.
 */
package sk.o2.radost.user.businessmessages.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class DateViewHolder(view: View) : RecyclerView.ViewHolder(view)
