/*
 * Converts a MatchedFoundUserResponse into a MatchedFoundUser entity. It copies matchType and uid
 * from the data block, and copies hasLoggedIn into hasLoggedInUser. Each result is rebuilt as a
 * MatchedUserResult holding uid, mail, login and phoneCell, and results keep their order.
 */
package mb.android.kits.sccrm.signin.net

import mb.android.kits.sccrm.providers.DataMapper
import mb.android.kits.sccrm.signin.entities.MatchedFoundUser
import mb.android.kits.sccrm.signin.entities.MatchedUserResult
import mb.android.kits.sccrm.signin.net.response.MatchedFoundUserResponse

class MatchedFoundUserMapper : DataMapper<MatchedFoundUserResponse, MatchedFoundUser> {
    /**
     * Flattens the response envelope. An empty results list
     * gives an empty list.
     */
    override fun map(source: MatchedFoundUserResponse): MatchedFoundUser {
        return MatchedFoundUser(
            matchType = source.data.matchType,
            hasLoggedInUser = source.data.hasLoggedIn,
            uid = source.data.uid,
            results = source.data.results.map { res ->
                MatchedUserResult(
                    uid = res.uid,
                    mail = res.mail,
                    login = res.login,
                    phoneCell = res.phoneCell
                )
            }
        )
    }

}
