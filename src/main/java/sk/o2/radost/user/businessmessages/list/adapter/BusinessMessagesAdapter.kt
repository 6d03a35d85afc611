/*
 * Drives the business messages RecyclerView from a list of Item values, mapping each Item kind to
 * a row layout and its view holder. The view types are the row layout resource IDs themselves, so
 * onCreateViewHolder inflates the viewType directly. setItems hands the new list to
 * BusinessMessagesItemsListDiffer. In the differ's callback the adapter adopts diffResult.newList
 * and dispatches the diff, which keeps items and the update notifications in step. Message holders
 * receive itemGetter, which reads items at call time. When binding, the adapter re-applies text
 * appearances only if the style cached in a view's tag differs from the one needed.
 */
package sk.o2.radost.user.businessmessages.list.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import sk.o2.base.util.diff.dispatchToAndroidDiffUtil
import sk.o2.base.util.ext.setTextRes
import sk.o2.base.util.setHtmlText
import sk.o2.base.util.unescapeHtml
import sk.o2.businessmessages.ui.list.ActivatePushItem
import sk.o2.businessmessages.ui.list.BusinessMessagesItemsListDiffer
import sk.o2.businessmessages.ui.list.DateItem
import sk.o2.businessmessages.ui.list.Item
import sk.o2.businessmessages.ui.list.MessageItem
import sk.o2.businessmessages.ui.list.NonDefaultSubscriberItem
import sk.o2.businessmessages.ui.list.SystemNotificationsDisabled
import sk.o2.formatter.forDayText
import sk.o2.radost.base.R
import sk.o2.radost.user.businessmessages.R as BusinessMessagesR

/**
 * Layout resource IDs double as view types. Each kind uses a distinct layout, so no two kinds
 * share a type.
 */
internal val dateViewType: Int = BusinessMessagesR.layout.item_business_messages_date

internal val messageViewType: Int = BusinessMessagesR.layout.item_business_message

internal val activatePushViewType: Int = BusinessMessagesR.layout.item_business_messages_activate_push

internal val notificationsDisabledViewType: Int =
    BusinessMessagesR.layout.item_business_messages_notif_disabled

internal val nonDefaultSubscriberViewType: Int =
    BusinessMessagesR.layout.item_business_messages_non_default_subscriber

internal class BusinessMessagesAdapter(
    activity: Activity,
    private val clickListener: ClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  private val itemsListDiffer = BusinessMessagesItemsListDiffer()
  private val layoutInflater: LayoutInflater = LayoutInflater.from(activity)

  private var items: List<Item> = emptyList()
  /**
   * Indexes items when invoked, not when created, so a holder built before a later setItems still
   * reads the current list.
   */
  private val itemGetter: (adapterPosition: Int) -> Item = { adapterPosition ->
    items[adapterPosition]
  }

  override fun getItemCount(): Int = items.size

  /**
   * This when has no else branch and must stay exhaustive, so adding an Item kind without a branch
   * here fails compilation.
   */
  override fun getItemViewType(position: Int): Int =
      when (items[position]) {
        is MessageItem -> messageViewType
        is DateItem -> dateViewType
        is ActivatePushItem -> activatePushViewType
        // These branches match by equality rather than by type, which covers Item kinds that are
        // single objects.
        SystemNotificationsDisabled -> notificationsDisabledViewType
        NonDefaultSubscriberItem -> nonDefaultSubscriberViewType
      }

  /**
   * Branches on the view type again and casts both the holder and the item. The casts hold because
   * onCreateViewHolder built this holder for the same type.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      messageViewType -> {
        holder as MessageViewHolder
        val item = items[position] as MessageItem
        val message = item.message

        // title
        holder.titleText.text = message.title

        val style =
            if (message.seen) R.style.TextAppearance_BusinessMessage_Title
            else R.style.TextAppearance_BusinessMessage_Title_Unseen
        // The tag caches the style last applied. setTextAppearance runs only on the first bind or
        // when the style changes, for example when a recycled holder that showed an unseen message
        // now shows a seen one.
        if (holder.titleText.tag !is Int || style != holder.titleText.tag) {
          holder.titleText.setTextAppearance(style)
          holder.titleText.tag = style
        }

        // category
        val category = message.category.toLabel()
        holder.categoryText.text = category

        // body
        holder.bodyText.text = message.body.unescapeHtml()

        val bodyStyle =
            if (message.seen) R.style.TextAppearance_BusinessMessage_Body
            else R.style.TextAppearance_BusinessMessage_Body_Unseen
        // Same tag cache as the title, kept separately because the body uses its own pair of
        // styles.
        if (holder.bodyText.tag !is Int || bodyStyle != holder.bodyText.tag) {
          holder.bodyText.setTextAppearance(bodyStyle)
          holder.bodyText.tag = bodyStyle
        }

        // body unseen dot

        @DrawableRes
        val dotRes = if (message.seen) 0 else BusinessMessagesR.drawable.unseen_dot
        // The third argument is the right-hand drawable. Passing null when dotRes is 0 clears any
        // dot a recycled holder kept from an unseen message.
        holder.bodyText.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if (dotRes == 0) null else holder.bodyText.context.getDrawable(dotRes),
            null,
        )
      }

      // The date row's root view must itself be a TextView, or the cast below throws.
      dateViewType -> {
        holder as DateViewHolder
        val item = items[position] as DateItem
        (holder.itemView as TextView).text = forDayText(3, item.localDate)
      }

      activatePushViewType -> {
        holder as ActivatePushViewHolder
        val item = items[position] as ActivatePushItem

        holder.titleTextView.setHtmlText(R.string.notifications_not_activated_text)
        // Both branches set isEnabled and the label explicitly, so a recycled holder never keeps
        // the other state.
        if (item.isActivationInProgress) {
          holder.button.isEnabled = false
          holder.button.setTextRes(R.string.proceed_button)
        } else {
          holder.button.isEnabled = true
          holder.button.setTextRes(R.string.activate_button)
        }
      }

      // This row is filled only from string resources and reads no item data.
      notificationsDisabledViewType -> {
        holder as NotificationsDisabledViewHolder
        holder.titleTextView.setHtmlText(R.string.notifications_not_activated_os_text)
        holder.button.setTextRes(R.string.set_up_button)
      }

      nonDefaultSubscriberViewType -> {
        holder as NonDefaultSubscriberViewHolder
        (holder.itemView as TextView).setHtmlText(R.string.notifications_not_logged_msisdn_text)
      }
    }
  }

  /**
   * The layout is inflated with attachToRoot false so that RecyclerView attaches the row itself.
   * Any view type not listed throws IllegalStateException through error.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      when (viewType) {
        messageViewType ->
            MessageViewHolder(
                layoutInflater.inflate(viewType, parent, false),
                itemGetter,
                clickListener,
            )
        dateViewType -> DateViewHolder(layoutInflater.inflate(viewType, parent, false))
        activatePushViewType ->
            ActivatePushViewHolder(
                layoutInflater.inflate(viewType, parent, false),
                clickListener,
            )
        notificationsDisabledViewType ->
            NotificationsDisabledViewHolder(
                layoutInflater.inflate(viewType, parent, false),
                clickListener,
            )
        nonDefaultSubscriberViewType ->
            NonDefaultSubscriberViewHolder(layoutInflater.inflate(viewType, parent, false))
        else -> error("Unknown viewType '$viewType'")
      }

  /**
   * items is replaced only inside the differ callback, right before the diff is dispatched, so
   * getItemCount agrees with the notifications sent. onItemListChanged receives the Boolean
   * returned by dispatchToAndroidDiffUtil.
   */
  fun setItems(items: List<Item>, onItemListChanged: (Boolean) -> Unit) {
    itemsListDiffer
        .calculateDiff(items) { diffResult ->
          this.items = diffResult.newList
          val itemListChanged = dispatchToAndroidDiffUtil(this, diffResult)
          onItemListChanged(itemListChanged)
        }
  }

  /**
   * ActivatePushViewHolder calls onTryActivateNotificationsClick from its button;
   * NotificationsDisabledViewHolder is also given this listener.
   */
  interface ClickListener {
    fun onTryActivateNotificationsClick()
  }
}
