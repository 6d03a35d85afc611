/*
 * Gives each eSIM profile two name strings, and value picks one of them from the environment held
 * by the global EnvironmentConfig.
 */
package sk.o2.esim

import sk.o2.base.EnvironmentConfig
import sk.o2.base.EnvironmentId
import sk.o2.radost.EnvironmentConfigImpl

/**
 * eSIM profile names: [alternativeCode] is used in the production environment, [code] in all others.
 **/
enum class EsimProfile(val alternativeCode: String, val code: String) {
    RA("O2SK_Radost_Dig_1.1", "O2SK_Radost_Dig_1.0"),
    O2_POSTPAID("O2SK_Postpaid_Dig_1.1", "O2SK_Postpaid_Dig_1.0"),
    O2_PREPAID("O2SK_Prepaid_Dig_1.1", "O2SK_Prepaid_Dig_1.0");

    val value: String
        get() {
            // The config from requireImpl() must be an EnvironmentConfigImpl, because any other
            // type makes this cast throw ClassCastException.
            val config = EnvironmentConfig.requireImpl() as EnvironmentConfigImpl
            return when (config.environment) {
                EnvironmentId.MOCK -> code
                EnvironmentId.TST -> code
                EnvironmentId.PPT -> code
                EnvironmentId.PROD -> alternativeCode
            }
        }
}
