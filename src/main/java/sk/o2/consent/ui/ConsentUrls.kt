/*
 * Exposes the consent screens' URLs as extensions on UrlDao, each passing observeUrl a key and a
 * built-in Url. The terms default is chosen by the project's ordinal, and ordinals other than 0, 1
 * and 2 throw NoWhenBranchMatchedException.
 */
package sk.o2.consent.ui

import kotlin.NoWhenBranchMatchedException
import sk.o2.base.EnvironmentConfigHolder
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.url.Url
import sk.o2.url.UrlDao

// The terms URL depends on which project (by ordinal) the build is configured for
fun UrlDao.termsOfServiceFlow() =
    observeUrl(
        "terms_of_service",
        when ((EnvironmentConfigHolder.getEnvironmentConfig() as EnvironmentConfigImpl).project.ordinal) {
            // Ordinal 0 maps to this default, 1 to the next and 2 to the third.
            0 -> Url("https://www.operator.example/my-account/consumption/app/terms-of-use?hideEnvelope=true")
            1 -> Url("https://services.brand-two.example/delegate/web-content?sid=136099894&aid=136593646")
            2 -> Url("https://brand-three.example/terms-of-use")
            else -> throw NoWhenBranchMatchedException()
        },
    )

/**
 * The cookie list uses the key "list_of_events" and a single default for every project.
 */
fun UrlDao.cookieListFlow() =
    observeUrl(
        "list_of_events",
        Url("https://www.operator.example/support/support-center/how-to-shop/privacy/list-of-used-cookies"),
    )
