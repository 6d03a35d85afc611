/*
 * Classifies what a service provides. ServiceComplexProcessor derives it from the server's type
 * code and also uses it to choose how usage amounts are converted.
 */
package sk.o2.services

import kotlinx.serialization.Serializable

@Serializable
sealed class ServiceType {
    /**
     * Grouping the data kinds under Data lets a single is-check match all seven of them.
     */
    @Serializable
    sealed class Data : ServiceType() {
        @Serializable
        data object PrepOrPost : Data()

        @Serializable
        data object Unlimited : Data()

        @Serializable
        data object Roaming : Data()

        @Serializable
        data object RoamingZ2 : Data()

        @Serializable
        data object OnlyUsed : Data()

        @Serializable
        data object RoamingPrepOrPost : Data()

        @Serializable
        data object App : Data()
    }

    @Serializable
    data object XmsVoice : ServiceType()

    @Serializable
    data object Call : ServiceType()

    @Serializable
    data object Sms : ServiceType()

    @Serializable
    data object Other : ServiceType()
}
