/*
 * Nbo or error pages of the same type always count as equal, general pages match only when both
 * media and button are equal, and mixed types never match.
 */
package sk.o2.stories.ui

// Whether two items show the same content.
internal object StoryViewItemsListDiffer1 : (StoryViewItem, StoryViewItem) -> Boolean {
    override fun invoke(old: StoryViewItem, new: StoryViewItem) = when {
        (old is StoryViewItem.General && new is StoryViewItem.General) -> old.media == new.media && old.button == new.button
        (old is StoryViewItem.Nbo && new is StoryViewItem.Nbo) -> true
        (old is StoryViewItem.Error && new is StoryViewItem.Error) -> true
        else -> false
    }
}
