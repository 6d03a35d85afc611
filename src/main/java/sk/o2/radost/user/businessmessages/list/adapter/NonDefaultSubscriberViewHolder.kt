/*
 * A RecyclerView row holder with no fields or behaviour beyond the view.
 */
package sk.o2.radost.user.businessmessages.list.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class NonDefaultSubscriberViewHolder(view: View) : RecyclerView.ViewHolder(view)
