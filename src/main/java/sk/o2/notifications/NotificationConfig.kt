package sk.o2.notifications

/** The app's notification channel and the look of its notifications. */
interface NotificationConfig {
    val color: Int
    val icon: Int
    val title: String
    val description: String
    val channelId: String
}
