package sk.o2.quasavel.ui.list

import sk.o2.quasavel.db.BlockedCall

/** A row of the blocked-calls list: a day header or a blocked call. */
sealed interface Item

/** The header of a day; [timestamp] is the day's midnight in epoch millis. */
data class DateItem(val timestamp: Long) : Item

data class BlockedCallItem(val record: BlockedCall) : Item
