package sk.o2.radost.url

/**
 * Declares no members, so callers holding only this type cannot reach the URLs.
 */
interface UrlsRepository
