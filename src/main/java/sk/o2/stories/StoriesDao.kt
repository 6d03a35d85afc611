package sk.o2.stories

/** What the user has seen of the stories: the app version they were seen in, and which batch. */
interface StoriesDao {
    /** The app version in which stories were last seen. */
    fun readLong(): Long
    fun saveLong(value: Long)
    /** The batch last seen; null when no stories were seen yet. */
    fun readString(): String?
    fun saveString(value: String)
}
