package com.norrevex.genesisapp

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.norrevex.genesisapp.navigation.GenesisNavigationActivity
import stubserver.StubServer

/**
 * The start command of the preview app, the other flavour (mvn test -Dtest=LaunchDemo): with the
 * server stand-in running, opens its launcher screen (the admin sign-in), signs in with the seed
 * admin of stubs/server/data/preview.json, opens the first project listed and runs to that
 * project's home screen, saving a PNG of each screen shown in target/screenshots
 * (demo-N-Activity.png).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchDemo {

    @Test
    fun launch() {
        StubServer.start()
        // The first project of the first church; fails if either array is empty.
        val first = StubServer.seed("preview.json").asJsonObject.getAsJsonArray("churches")[0].asJsonObject
            .getAsJsonArray("projects")[0].asJsonObject["projectName"].asString
        // "demo" names the screenshots, demo-N-Activity.png.
        AppDriver("demo").use { app ->
            val home = openPreviewProject(app, signInAsPreviewAdmin(app), first)
            println("home screen: ${home.javaClass.simpleName} ${shownTexts(home)}")
            assertTrue("the app stopped at ${home.javaClass.simpleName}", home is GenesisNavigationActivity)
        }
    }
}
