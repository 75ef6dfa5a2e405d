package mb.android.kits.ministryid.viewmodels

import android.app.Application
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import com.norrevex.genesisapp.utils.pointAppContextAt
import mb.android.kits.ministryid.MinistryIdApi
import mb.android.kits.ministryid.network.MinistryIdToken
import mb.android.kits.ministryid.network.request.AddPersonRequest
import mb.android.kits.sccrm.SimpleChurchApplication
import mb.android.kits.sccrm.session.entities.SccrmSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * J4: linking a Ministry ID (Auth0) account to the church account through the kit's view models, against
 * the server stand-in: by username and password, by email + one-time code, by the sign-up form; a refused
 * code and a refused link.
 * The Application (GenesisAppApplication) has run MinistryIdApplication.initWith; WebMinistryId's part is
 * done here as it does it: the church domain for the kit's API and the Auth0 access token it got.
 */
@RunWith(RobolectricTestRunner::class)
class MinistryIdLinkViewModelsTest {

    companion object {
        // The seed church's CRM domain and the first seed Ministry ID account (stubs/server/data/auth0.json)
        const val SCCRM_DOMAIN = "gracechurch.sccrm.example"
        const val ACCESS_TOKEN = "ministryid-access-token-1"
        // The seed person of the CRM stand-in that these paths link
        const val SEED_USERNAME = "maren.holt"
        const val SEED_PASSWORD = "grace-2024"
        const val SEED_EMAIL = "maren.holt@example.org"
        const val SEED_ONE_TIME_CODE = "345678"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            StubServer.start()
        }
    }

    private val application: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StubServer.reset()
        pointAppContextAt(application)
        // Retrofit answers on OkHttp's thread under the JVM; LiveData takes each value where it comes from.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // As the app does once the church's configuration is loaded: the CRM kit signs the linked person in there.
        SimpleChurchApplication.newHostDomain(SCCRM_DOMAIN, "gracechurch")
        MinistryIdApi.initRetrofitDomain(SCCRM_DOMAIN)
        MinistryIdToken.saveMinistryIdToken(ACCESS_TOKEN)
    }

    @After
    fun tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null)
        // Signs out: the CRM kit's session objects outlive the test in Robolectric's class loader.
        SccrmSettings.load(application).logout(application)
    }

    @Test
    fun linksByUsernameAndPassword() {
        val viewModel = LinkUsingUsernameAndPasswordViewModel(application)
        val states = record(viewModel.viewState)

        viewModel.login(SEED_USERNAME, SEED_PASSWORD)

        val linked = await(states) { it is LinkUsingUsernameAndPasswordViewState.AccountsLinkedSuccess }
                as LinkUsingUsernameAndPasswordViewState.AccountsLinkedSuccess
        assertTrue(states.first() is LinkUsingUsernameAndPasswordViewState.LoginWithCredentialsInProgress)
        assertTrue(states.any { it is LinkUsingUsernameAndPasswordViewState.LoginWithCredentialsCodeSuccess })
        assertLinkedTo(linked.perms.uid)
    }

    @Test
    fun linksByEmailAndOneTimeCode() {
        val find = LinkUsingEmailAndPhoneViewModel(application)
        val findStates = record(find.viewState)
        find.getCode(SEED_EMAIL, "")
        val found = await(findStates) { it is LinkUsingEmailAndPhoneViewState.UniqueUserFound }
                as LinkUsingEmailAndPhoneViewState.UniqueUserFound

        val question = ValidationCodeQuestionMinIdViewModel()
        val questionStates = record(question.viewState)
        question.passedUid = found.uid
        question.sendCode(false)
        await(questionStates) { it == ValidateCodeQuestionMinIdViewState.CodeSuccessfullySent }
        assertTrue(StubServer.requests().any { it.path == "api/v2/user/send_otc" && it.body.contains("email") })

        val answer = ValidateCodeAnswerMinIdViewModel(application)
        val answerStates = record(answer.viewState)
        answer.passedUid = found.uid
        answer.resendVerificationMode = question.sendingMethodToPassThroughIntent
        answer.sendCode(SEED_ONE_TIME_CODE)

        val linked = await(answerStates) { it is ValidateCodeAnswerViewState.AccountsLinkedSuccess }
                as ValidateCodeAnswerViewState.AccountsLinkedSuccess
        assertEquals(found.uid, linked.perms.uid)
        assertLinkedTo(found.uid)
    }

    @Test
    fun signsUpWithTheFullFormAndLinks() {
        val viewModel = SignUpViewModel(application)
        val states = record(viewModel.viewState)
        // the church's organization tells whether people may register themselves
        await(states) { it is SignUpViewState.GetOrgDataSuccess }

        viewModel.addPerson(AddPersonRequest(mail = "noor.vance@example.org", cell = "5550142", fname = "Noor",
                lname = "Vance", male = 0, dateBirth = "3/14/1991", address = "12 Elm Street", city = "Springfield",
                state = "IL", zipcode = "62704"))

        val linked = await(states) { it is SignUpViewState.AccountsLinkedSuccess } as SignUpViewState.AccountsLinkedSuccess
        assertTrue(states.any { it is SignUpViewState.SignUpCallSuccess })
        assertEquals("Noor", linked.perms.fname)
        assertTrue(StubServer.requests().any { it.path == "api/people" && it.body.contains("lname=Vance") })
        assertLinkedTo(linked.perms.uid)
    }

    @Test
    fun refusedCodeShowsAnErrorAndLinksNothing() {
        val answer = ValidateCodeAnswerMinIdViewModel(application)
        val states = record(answer.viewState)
        answer.passedUid = seedPersonUid()

        answer.sendCode("111111")

        val error = await(states) { it is ValidateCodeAnswerViewState.ShowError } as ValidateCodeAnswerViewState.ShowError
        assertTrue(error.message.isNotEmpty())
        assertTrue(StubServer.requests().any { it.path == "api/v2/user/login_with_otc" })
        assertTrue(StubServer.requests().none { it.path == "api/v2/user/link_auth0_user" })
    }

    @Test
    fun refusedLinkReportsTheFailure() {
        StubServer.fail("POST", "api/v2/user/link_auth0_user", 500)
        val viewModel = LinkUsingUsernameAndPasswordViewModel(application)
        val states = record(viewModel.viewState)

        viewModel.login(SEED_USERNAME, SEED_PASSWORD)

        await(states) { it is LinkUsingUsernameAndPasswordViewState.AccountsLinkedFailure }
        assertEquals(false, MinistryIdApi.loginWithAuth0Token(ACCESS_TOKEN).execute().body()?.data?.userLinked)
    }

    @Test
    fun loginReplyWithoutDataShowsAnErrorAndLinksNothing() {
        StubServer.fail("POST", "api/user/login", 200)
        val viewModel = LinkUsingUsernameAndPasswordViewModel(application)
        val states = record(viewModel.viewState)

        viewModel.login(SEED_USERNAME, SEED_PASSWORD)

        await(states) { it is LinkUsingUsernameAndPasswordViewState.ShowError }
        assertTrue(states.none { it is LinkUsingUsernameAndPasswordViewState.LoginWithCredentialsCodeSuccess })
        assertTrue(StubServer.requests().none { it.path == "api/v2/user/link_auth0_user" })
    }

    /** The CRM person that the email finds, as the kit's own lookup reports it. */
    private fun seedPersonUid(): Int =
            MinistryIdApi.getUserContactInfo(SEED_EMAIL, "").execute().body()!!.data.uid

    /** The stand-in now signs the Ministry ID account in as the linked church person. */
    private fun assertLinkedTo(uid: Int) {
        assertTrue(StubServer.requests().any {
            it.path == "api/v2/user/link_auth0_user" && it.body.contains("accessToken=$ACCESS_TOKEN")
        })
        val login = MinistryIdApi.loginWithAuth0Token(ACCESS_TOKEN).execute().body()!!
        assertTrue(login.data.userLinked)
        assertEquals(uid, login.data.uid)
    }

    private fun <T> record(liveData: LiveData<T>): MutableList<T> {
        val states = java.util.Collections.synchronizedList(mutableListOf<T>())
        liveData.observeForever { states.add(it) }
        return states
    }

    /** Runs the main looper (coroutines of viewModelScope) until a recorded state matches; that state. */
    private fun <T> await(states: List<T>, matches: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            synchronized(states) { states.firstOrNull(matches) }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no matching state; got $states")
    }
}
