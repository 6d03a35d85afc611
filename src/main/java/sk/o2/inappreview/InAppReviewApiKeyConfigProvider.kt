package sk.o2.inappreview

/** The app's settings for the review's configuration keys (the app binds its implementation). */
interface InAppReviewApiKeyConfigProvider
