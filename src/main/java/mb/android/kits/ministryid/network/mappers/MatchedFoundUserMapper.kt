/*
 * Turns a user-match response into a MatchedFoundUser by copying the match type, login flag and
 * uid, then rebuilding each listed result as a MatchedUserResult.
 */
package mb.android.kits.ministryid.network.mappers

import mb.android.kits.ministryid.entities.MatchedFoundUser
import mb.android.kits.ministryid.entities.MatchedUserResult
import mb.android.kits.ministryid.network.response.MatchedFoundUserResponse
import mb.android.kits.ministryid.providers.DataMapper

class MatchedFoundUserMapper : DataMapper<MatchedFoundUserResponse, MatchedFoundUser> {
    override fun map(source: MatchedFoundUserResponse): MatchedFoundUser {
        val responseBody = source.data

        val matchedType = responseBody.matchType

        val hasLoggedIn = responseBody.hasLoggedIn

        val uid = responseBody.uid

        // map keeps list order and size, so an empty results list gives an empty list; each entry
        // carries only uid, mail, login and phoneCell.
        val matchedResults = (responseBody.results.map { MatchedUserResult(it.uid, it.mail, it.login, it.phoneCell) })

        return MatchedFoundUser(
                matchType = matchedType,
                hasLoggedInUser = hasLoggedIn,
                uid = uid,
                results = matchedResults
        )

    }

}
