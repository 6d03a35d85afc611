/*
 * Specializes ListDiffer for Items; the caller supplies the same-item check.
 */
package sk.o2.radost.settings.promocodes.adapter

import sk.o2.base.view.diff.ListDiffer
import sk.o2.radost.settings.promocodes.Item

class PromoCodesItemListDiffer(
    areItemsTheSame: (Item, Item) -> Boolean,
) : ListDiffer<Item>(areItemsTheSame)
