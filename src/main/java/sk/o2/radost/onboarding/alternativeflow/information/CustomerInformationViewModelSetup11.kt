/*
 * A stateless combine transform that pairs the latest country and document lists without changing
 * them.
 */
package sk.o2.radost.onboarding.alternativeflow.information

internal object CustomerInformationViewModelSetup11 : suspend (List<*>, List<*>) -> Pair<List<*>, List<*>> {

    override suspend operator fun invoke(p1: List<*>, p2: List<*>): Pair<List<*>, List<*>> {
        return p1 to p2
    }
}
