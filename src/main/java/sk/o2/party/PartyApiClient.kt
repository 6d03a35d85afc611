package sk.o2.party

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import sk.o2.base.di.UserScope
import sk.o2.net.validateBody

/** Fetches the logged-in user's party with the user's token. */
interface PartyApiClient {
    suspend fun fetchParty(): ApiParty
}

@ContributesBinding(UserScope::class)
@Inject
class PartyApiClientImpl(
    @ForScope(UserScope::class) private val httpClient: HttpClient,
) : PartyApiClient {
    override suspend fun fetchParty(): ApiParty = httpClient.get("api/party/1.0.0").validateBody()
}

/** The user graph's party client, for code that finds the graph in [sk.o2.base.di.Graphs]. */
@ContributesTo(UserScope::class)
interface PartyApiClientGraph {
    val partyApiClient: PartyApiClient
}
