/*
 * Launches the app from its launcher intent and advances the main looper in steps, recording each
 * screen the app reaches until nothing changes for a while. The InsightsCloud started for this
 * instance has its URL put in a system property before launch, so the app's web calls go to it.
 * stop() clears that property and closes the cloud after the run. Every reported line goes to
 * standard output and to a list that is written to screens.txt at the end, even when the run ends
 * on an exception.
 */
package com.galvemex.mobileapps.userinterface

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.cloud.InsightsCloud
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's start in its host (README, "Start the app"): Robolectric creates the Application named
 * by the manifest, this runner launches the manifest's launcher activity and runs the main looper
 * through the splash and the routing, starting each activity the app asks for (AppHost). It prints
 * each activity and navigation destination reached and writes a PNG of each screen shown to
 * target/app-start/ (the list also goes to target/app-start/screens.txt). Not a test: run it by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    private val outputFolder = File("target/app-start")
    private val lines = mutableListOf<String>()
    private var screenCount = 0
    private val cloud = InsightsCloud.start()

    @Test
    fun startTheApp() {
        outputFolder.mkdirs()
        // Old files are deleted first, so the numbered PNGs and screens.txt come only from this
        // run.
        outputFolder.listFiles()?.forEach { it.delete() }
        // This is set before the launch, so the app sees the cloud's URL from its first request.
        System.setProperty(WEB_ENDPOINT_SETTING, cloud.url())
        report("application ${RuntimeEnvironment.getApplication().javaClass.name}")
        report("insights cloud ${cloud.url()}")
        try {
            val launcher = AppHost.launchIntent()
            report("start activity ${launcher.component?.className}")
            var front: ActivityController<out Activity> = AppHost.launch(launcher)
            var shown = ""
            var quiet = 0
            // Looper time: the splash, the routing and the workflow's delayed screens take a few
            // seconds; the run ends once nothing has changed for ten seconds.
            while (quiet < 40) {
                // Each pass gives the looper 250 ms and reports every activity started meanwhile,
                // so 40 unchanged passes make the ten quiet seconds.
                front = AppHost.run(front, Duration.ofMillis(250)) { report("start activity ${it.component?.className}") }
                // The key joins the activity's simple name with its destinations, e.g.
                // "NavigationActivity / navigation_home". A change in either part resets the quiet
                // count and takes a snapshot.
                val screen = (listOf(front.get().javaClass.simpleName) + AppHost.destinations(front.get())).joinToString(" / ")
                if (screen == shown) {
                    quiet++
                } else {
                    shown = screen
                    quiet = 0
                    snapshot(front.get(), screen)
                }
            }
        } catch (exception: Exception) {
            report("stopped: $exception")
            // This walks the whole cause chain, so a wrapped failure still shows its root.
            generateSequence(exception.cause) { it.cause }.forEach { report("  cause: $it") }
        }
        // The postfix ends the file with a newline.
        File(outputFolder, "screens.txt").writeText(lines.joinToString("\n", postfix = "\n"))
    }

    private fun snapshot(activity: Activity, screen: String) {
        screenCount++
        val view = activity.window.decorView
        // A decor view that has not been laid out yet has zero size, which createBitmap rejects.
        // Measuring it exactly to the display metrics gives the configured screen: 360x640 dp at
        // xhdpi is 720x1280 px.
        if (view.width == 0 || view.height == 0) {
            val metrics = activity.resources.displayMetrics
            view.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        // The names look like "03-NavigationActivity-navigation_home.png". The two-digit counter
        // keeps the files sorted in the order the screens were shown.
        val file = File(outputFolder, "%02d-%s.png".format(screenCount, screen.replace(" / ", "-")))
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        report("screen $screen -> ${file.path}")
    }

    private fun report(line: String) {
        lines.add(line)
        println(line)
    }

    @After
    fun stop() {
        AppHost.stop()
        System.clearProperty(WEB_ENDPOINT_SETTING)
        cloud.close()
    }

    companion object {
        /** The stand-in core's web endpoint setting (StandInWeb). */
        const val WEB_ENDPOINT_SETTING = "standin.core.web.endpoint"

        @JvmField
        @ClassRule
        val application: TestRule = AppHost.applicationRule()
    }
}
