package sk.o2.subscriber

import kotlinx.coroutines.flow.Flow
import sk.o2.msisdn.Msisdn

/**
 * The subscriber of the subscriber graph it lives in.
 */
public interface SubscriberRepository {
    /** The subscriber once its details are loaded; null before. */
    public val subscriber: Flow<LoadedSubscriber?>

    public val loadedSubscriber: Flow<LoadedSubscriber?>

    public suspend fun portIn(msisdn: Msisdn)

    public suspend fun terminateTariff()
}
