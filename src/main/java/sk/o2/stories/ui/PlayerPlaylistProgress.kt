package sk.o2.stories.ui

/** Where the stories' player stopped: kept across pause and resume. */
data class PlayerPlaylistProgress(val mediaItemIndex: Int, val position: Long)
