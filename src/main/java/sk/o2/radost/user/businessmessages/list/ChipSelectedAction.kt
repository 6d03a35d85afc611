/*
 * Toggles the list filters when a chip is tapped, by rebuilding the whole chip list from the view
 * model's current state and writing it back with reduce. Category chips toggle one at a time, and
 * tapping All clears every category. All is always re-created as the first chip and counts as
 * selected exactly when no category is.
 */
package sk.o2.radost.user.businessmessages.list

internal class ChipSelectedAction(
    private val receiver: BusinessMessagesViewModel,
) : (BusinessMessagesViewModel.State.Chip) -> Unit {
    override fun invoke(chip: BusinessMessagesViewModel.State.Chip) {
        // allAlreadySelected is true only when the tapped chip is All and already selected. That
        // tap leaves the filters unchanged.
        val allAlreadySelected = (chip as? BusinessMessagesViewModel.State.Chip.All)?.isSelected ?: false

        if (!allAlreadySelected) {
            val categoryChips = receiver.state.value.filters
                .filterIsInstance<BusinessMessagesViewModel.State.Chip.CategoryChip>()
            val newChips = when (chip) {
                is BusinessMessagesViewModel.State.Chip.All -> categoryChips.map { it.copy(isSelected = false) }
                is BusinessMessagesViewModel.State.Chip.CategoryChip -> categoryChips.map { item ->
                    if (item.category == chip.category) {
                        item.copy(isSelected = !item.isSelected)
                    } else {
                        item
                    }
                }
            }

            // For example, with All selected and categories A and B off, tapping A gives
            // All(false), A(true), B(false); tapping A again leaves no category selected, so All
            // becomes true again.
            newChips.none { it.isSelected }
                .let { isAllSelected -> listOf(BusinessMessagesViewModel.State.Chip.All(isSelected = isAllSelected)) + newChips }
                .let { newFilters -> receiver.reduce { it.copy(filters = newFilters) } }
        }
    }
}
