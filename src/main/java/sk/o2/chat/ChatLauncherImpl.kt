/*
 * Opens the support chat in an external app. launchChat reads the support URL on the IO
 * dispatcher, may rewrite it according to the environment's project, and then hands it to the
 * intent helper on the main dispatcher. The nullable subscriber DAO, authorizer, intent helper and
 * dispatcher provider let this one class serve both the authorized and the unauthorized launchers.
 */
package sk.o2.chat

import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import sk.o2.auth.UrlAuthorizer
import sk.o2.base.EnvironmentConfig
import sk.o2.base.NotOk
import sk.o2.base.Ok
import sk.o2.base.ext.resultOf
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.hash.charset
import sk.o2.intent.ControllerIntentHelper
import sk.o2.language.LanguageResolver
import sk.o2.subscriber.SubscriberDao
import sk.o2.url.Url
import sk.o2.url.UrlDao

class ChatLauncherImpl(
  private val urlDao: UrlDao,
  private val subscriberDao: SubscriberDao?,
  private val urlAuthorizer: UrlAuthorizer?,
  private val intentHelper: ControllerIntentHelper?,
  private val languageResolver: LanguageResolver,
  private val dispatcherProvider: DispatcherProviderImpl?,
  private val environmentConfig: EnvironmentConfig,
) : ChatLauncher, UnauthorizedChatLauncher {
  override suspend fun launchChat() {
    // first() takes only the first emission, so later catalogue changes do not affect a launch
    // already in progress.
    var chatUrl = withContext(Dispatchers.IO) {
      // Branches follow the ordinal of EnvironmentConfig.Project
      val sanitizedUrl = when (environmentConfig.project.ordinal) {
        0 -> "https://www.operator.example/podpora/mam-otazku"
        1 -> "https://www.prepaid-brand.example/mam-otazku"
        2 -> "https://partner-mobile.example/kontaktujte-nas#open-chat\$"
        else -> throw NoWhenBranchMatchedException()
      }
      // The catalogue's "support" address, with the project's own as the fallback.
      urlDao.observeUrl("support", Url(sanitizedUrl)).first()
    }

    // A null authorizer, as passed by the unauthorized factory, skips every rewrite and opens the
    // looked-up URL unchanged.
    if (urlAuthorizer != null) {
      when (environmentConfig.project.ordinal) {
        // Projects 0 and 2 get an authorized URL from urlAuthorizer, while project 1 instead gets
        // subscriber query parameters.
        0, 2 -> {
          val url = chatUrl
          val authorizedUrl = resultOf { urlAuthorizer.authorizeUrl(url) }
          // On failure the unauthorized URL is opened
          chatUrl = when (authorizedUrl) {
            is Ok -> authorizedUrl.value
            is NotOk -> chatUrl
          }
        }

        1 -> {
          // If no subscriber is selected or it has no MSISDN, chatUrl stays as looked up, with no
          // query parameters.
          val subscriber = subscriberDao?.getSelected()
          // Takes the language flow's current value instead of waiting for a new emission.
          val language = languageResolver.languageFlow().value
          chatUrl = subscriber?.msisdn?.let {
            // MDInfo: first 32 characters of a double SHA-256 over the salted MSISDN
            val hash = MessageDigest.getInstance("SHA-256")
              .digest((it.value + "<chat-hash-salt>").toByteArray(charset))
              .joinToString("") { b -> "%02x".format(b) }
            // The second digest runs over the 64-character hex text of the first, and take(32)
            // keeps the first half of its 64 hex characters.
            val digest = MessageDigest.getInstance("SHA-256")
              .digest(hash.toByteArray(charset))
              .joinToString("") { b -> "%02x".format(b) }
              .take(32)
            // Produces base?msisdn=<number>&MDInfo=<32 hex>&lang=<tag>, with the parameters always
            // in this order.
            Url("${chatUrl.value}?${"msisdn=${it.value}&"}${"MDInfo=${digest}&"}${"lang=${language.tag}"}")
          } ?: chatUrl
        }

        else -> throw NoWhenBranchMatchedException()
      }
    }

    // Both factories in this code pass a non-null dispatcher provider and intent helper, and the
    // !! operators rely on that.
    val launcher = dispatcherProvider!!.main
    val newChatURL = chatUrl
    // The external URL is opened on the main dispatcher only after the lookup, authorization and
    // hashing have finished.
    withContext(launcher) {
      intentHelper!!.openUrlExternally(newChatURL.value)
    }
  }
}
