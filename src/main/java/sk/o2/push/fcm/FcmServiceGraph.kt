package sk.o2.push.fcm

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Multibinds
import sk.o2.push.router.PushMessageRouter
import sk.o2.push.router.processor.PushMessageProcessorEntry

/** What the push service takes from the app's graph (the old FcmServiceComponent). */
@ContributesTo(AppScope::class)
interface FcmServiceGraph {
    val pushMessageRouter: PushMessageRouter

    /** The push processors; each part adds its own. */
    @Multibinds(allowEmpty = true)
    fun pushMessageProcessors(): Set<PushMessageProcessorEntry<*>>
}
