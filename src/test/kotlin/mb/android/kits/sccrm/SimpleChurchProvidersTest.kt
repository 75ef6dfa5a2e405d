/*
 * Drives the kit's providers and login helper over HTTP to the stub server under Robolectric, then
 * checks what they leave in the session singletons (SessionUser, SessionMetadata, SccrmOrg,
 * SccrmSettings). setUp works in this order: start and clear the server, point the app context at
 * the Robolectric application, initialise the kit, log out any stored session, then set the host
 * domain, so requests go to gracechurch.sccrm.example. Every call is asynchronous. finalState
 * registers a callback, and idleUntil pumps the main looper until a non-Loading state arrives.
 * signInWithCode chains two such calls. The session singletons outlive a test, so tearDown logs
 * out again.
 */
package mb.android.kits.sccrm

import android.os.Looper
import com.norrevex.genesisapp.utils.pointAppContextAt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import mb.android.kits.sccrm.checkin.net.CallState
import mb.android.kits.sccrm.directory.GetPersonByUidProvider
import mb.android.kits.sccrm.directory.GetPersonProvider
import mb.android.kits.sccrm.directory.entities.GetPersonResult
import mb.android.kits.sccrm.network.ConnectivityChecker
import mb.android.kits.sccrm.providers.DataProvider
import mb.android.kits.sccrm.session.SccrmOrg
import mb.android.kits.sccrm.session.SessionUser
import mb.android.kits.sccrm.session.entities.SccrmSettings
import mb.android.kits.sccrm.session.entities.SessionMetadata
import mb.android.kits.sccrm.signin.entities.PermissionsContainer
import mb.android.kits.sccrm.signin.net.LoginWithOTCProvider
import mb.android.kits.sccrm.signin.net.SendOTCProvider
import mb.android.kits.sccrm.signin.net.request.LoginWithOTCRequest
import mb.android.kits.sccrm.signin.net.request.SendOTCRequest
import mb.android.kits.sccrm.signin.viewModels.SccrmLoginHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The CRM kit's providers against the CRM stand-in, on the seed church's domain: sign-in with a
 * one-time code, loading a person, and an expired session.
 */
@RunWith(RobolectricTestRunner::class)
class SimpleChurchProvidersTest {

    /**
     * This is a getter, so it reads the instance on each use rather than once when the test object
     * is built, which happens before setUp runs initWith.
     */
    private val connectivity get() = ConnectivityChecker.instance

    @Before
    fun setUp() {
        StubServer.start()
        // Clears the server's state between tests, including the requests that the
        // StubServer.requests() assertions read.
        StubServer.reset()
        val application = RuntimeEnvironment.getApplication()
        pointAppContextAt(application)
        SimpleChurchApplication.initWith(application)
        // Logging out before newHostDomain means every test starts signed out, whatever an earlier
        // test stored.
        SccrmSettings.load(application).logout(application)
        // As the app does once the church's configuration is loaded.
        SimpleChurchApplication.newHostDomain("gracechurch.sccrm.example", "gracechurch")
    }

    /** Signs out: the kit's session objects outlive the test in Robolectric's class loader. */
    @After
    fun tearDown() {
        SccrmSettings.load(RuntimeEnvironment.getApplication()).logout(RuntimeEnvironment.getApplication())
    }

    /** Runs the main looper (Retrofit's callbacks, Dispatchers.Main) until done() holds. */
    private fun idleUntil(done: () -> Boolean) {
        // The deadline is twenty seconds of wall time. Each pass runs the queued main-looper
        // tasks, then sleeps 10 ms so OkHttp's thread can deliver.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // done() is checked once more here, so a result that lands right at the deadline still
        // passes; otherwise the test fails with "timed out".
        assertTrue("timed out", done())
    }

    /** The final state (Success or Error) a provider reports. */
    private fun <T> finalState(provider: DataProvider<T>): CallState<T> {
        var state: CallState<T>? = null
        // Loading is skipped, so state holds the first Success or Error reported; a later callback
        // would overwrite it.
        provider.requestData { if (it != CallState.Loading) state = it }
        idleUntil { state != null }
        return state!!
    }

    /**
     * The test waits for the send's final state but never checks it; only the login's state is
     * returned.
     */
    private fun signInWithCode(uid: Int, code: Int): CallState<PermissionsContainer> {
        finalState(SendOTCProvider(connectivity, SendOTCRequest(uid, SendOTCRequest.SENDING_METHOD_SMS)))
        return finalState(LoginWithOTCProvider(connectivity, LoginWithOTCRequest(uid, code)))
    }

    @Test
    fun signInWithOneTimeCodeStoresTheSessionAndMetadata() {
        // Seed person 101 with code 123456 signs in as Mary, and the cast fails the test if the
        // login gives an Error.
        val login = signInWithCode(101, 123456) as CallState.Success
        assertEquals("Mary", login.data.fname)

        var finished: String? = null
        // Runs on Dispatchers.Main, which under Robolectric is the main looper that idleUntil
        // pumps. finished becomes "ok" or the failure message.
        SccrmLoginHelper().loginSecondaryRequests(CoroutineScope(Dispatchers.Main), login.data,
            onSuccess = { finished = "ok" }, onFailure = { finished = it })
        idleUntil { finished != null }

        assertEquals("ok", finished)
        assertTrue(SessionUser.loggedIn())
        assertEquals(login.data.session_id, SessionUser.sessionId())
        assertEquals(101, SessionUser.uid())
        assertEquals("Mary Johnson", SessionUser.displayName())
        assertEquals(101, SccrmSettings.load().currentUserUID)
        assertTrue(SessionMetadata.admin())
        assertEquals("Member", SessionMetadata.displayTermMember())
        assertEquals(1L, SccrmOrg.directoryGroupId())
        assertEquals("Johnson", SessionUser.get()?.data?.lname)
        // All five calls must appear, in any order, and other calls may appear as well.
        val calls = StubServer.requests().map { "${it.method} ${it.path}" }
        assertTrue(calls.containsAll(listOf("POST api/v2/user/send_otc", "POST api/v2/user/login_with_otc",
            "GET api/user/get_meta_data", "GET api/people/101", "GET api/organization")))
        // Every recorded request, from both the sign-in and the secondary requests, went to the
        // domain set in setUp.
        assertTrue(StubServer.requests().all { it.host == "gracechurch.sccrm.example" })
    }

    @Test
    fun aWrongCodeIsRefusedAndNobodyIsSignedIn() {
        val login = signInWithCode(101, 111111)

        assertTrue(login is CallState.Error)
        assertFalse(SessionUser.loggedIn())
    }

    @Test
    fun loadsAPersonWithTheirFamilyAndGroups() {
        // Signs in as person 104 and stores only the session, through updateSettings, then loads
        // person 101, someone else's record.
        SccrmLoginHelper().updateSettings((signInWithCode(104, 654321) as CallState.Success).data)

        val person = (finalState(GetPersonByUidProvider(connectivity, 101)) as CallState.Success<GetPersonResult>).data

        assertEquals("Mary", person.fname)
        assertEquals("Johnson", person.lname)
        assertEquals("mary.johnson@gracechurch.example", person.mail)
        assertEquals(GetPersonResult.AddressType.residentialAndMailing, person.address1Type())
        // Mary keeps her birth date from others.
        assertEquals("", person.dateBirth)
        assertEquals(listOf("Wife", "Husband", "Daughter", "Son"), person.family.map { it.relationship })
        assertEquals(listOf(1L, 3L), person.groups.map { it.gid })
        // The viewer is person 104, not Mary, so her record is not editable.
        assertFalse(person.canEdit)
    }

    @Test
    fun anExpiredSessionIsReportedAsAnAuthFailure() {
        SccrmLoginHelper().updateSettings((signInWithCode(101, 123456) as CallState.Success).data)
        // The server forgets every session.
        StubServer.reset()

        // GetPersonProvider sends the stored session, which the server no longer knows.
        val state = finalState(GetPersonProvider(connectivity))

        // The expired session shows up as this exact Error with authFailure set, which lets
        // callers tell it apart from other errors.
        assertEquals(CallState.Error("Error with data", authFailure = true), state)
    }
}
