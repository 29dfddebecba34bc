package kz.landavo.starbanking.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/**
 * Plays the host and the user for the start runner and the start tests: starts the launcher activity
 * of the app's manifest, starts every activity the app asks for, runs the main looper while the
 * app's background work comes back, and names (and, given a folder, draws to PNG) each screen shown.
 */
class AppDriver(private val shots: File? = null, private val log: (String) -> Unit = ::println) {

    val app: Application = RuntimeEnvironment.getApplication()
    private val started = mutableListOf<ActivityController<out Activity>>()
    private var lastScreen: String? = null
    private var shotCount = 0
    val screensShown = mutableListOf<String>()

    val activity: Activity?
        get() = started.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.get()

    /** The launcher intent of the manifest (MAIN/LAUNCHER), as the home screen starts it. */
    fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest has no MAIN/LAUNCHER activity")
        start(intent)
    }

    /** Starts an activity of the app as the app or the host does (for a job's screen opened by its intent). */
    fun start(intent: Intent) {
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") return grant()
        if (intent.action == Intent.ACTION_CHOOSER || intent.action == Intent.ACTION_SEND) { shared += intent; return }
        if (intent.action == Intent.ACTION_DIAL) { dialed += intent; return }
        picks[intent.action]?.let { pick -> activity?.let { shadowOf(it).receiveResult(intent, Activity.RESULT_OK, pick) }; return }
        if (intent.action == Intent.ACTION_PICK || intent.action == Intent.ACTION_GET_CONTENT) return pick(intent)
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("no activity for $intent")
        val caller = started.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            started.filter { !it.get().isDestroyed }.forEach { it.get().finish() }
        }
        val type = Class.forName(name, true, app.classLoader).asSubclass(Activity::class.java)
        // as on a device, the screen up pauses (its navigator goes) before the new one resumes
        started.filter { !it.get().isDestroyed && resumed(it.get()) }.forEach { it.pause() }
        val controller = Robolectric.buildActivity(type, intent).setup()
        started += controller
        if (caller != null) callers[controller.get()] = caller.get() to intent
        // named even when it routes on and finishes while it starts (as the splash does)
        record(screenOf(controller.get()))
    }

    /** What the host's gallery answers the app's ACTION_PICK / ACTION_GET_CONTENT with: the picture's Uri (null: the user backs out). */
    var gallery: android.net.Uri? = null

    private fun pick(intent: Intent) {
        val caller = activity ?: return
        shadowOf(caller).receiveResult(intent, if (gallery != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, gallery?.let { Intent().setData(it) })
    }

    /** What the host's pickers hand back, by the action the app starts them with (e.g. a file for ACTION_OPEN_DOCUMENT). */
    val picks = mutableMapOf<String, Intent>()

    /** What the app handed to the host's share sheet (ACTION_CHOOSER, or ACTION_SEND that the host offers its apps for), oldest first. */
    val shared = mutableListOf<Intent>()

    /** What the app handed to the host's dialer (ACTION_DIAL), oldest first. */
    val dialed = mutableListOf<Intent>()

    private val callers = mutableMapOf<Activity, Pair<Activity, Intent>>()

    private fun resumed(a: Activity) =
        (a as? androidx.lifecycle.LifecycleOwner)?.lifecycle?.currentState?.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED) == true

    /** A finished screen's result goes to the one that started it for a result (e.g. a popup's answer). */
    private fun deliverResult(a: Activity) {
        val (caller, intent) = callers.remove(a) ?: return
        if (caller.isDestroyed) return
        runCatching { shadowOf(caller).receiveResult(intent, shadowOf(a).resultCode, shadowOf(a).resultIntent) }
    }

    /** The user allows what the screen up asks for in the host's permission dialog. */
    private fun grant() {
        val a = activity ?: return
        val request = shadowOf(a).lastRequestedPermission ?: return
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        a.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
    }

    /** Runs the app for the given time (main looper, started activities, finished ones closed). */
    fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            step()
        } while (System.currentTimeMillis() < end)
    }

    /** Runs the app until the condition holds; fails with the screen that is up after the timeout. */
    fun runUntil(what: String, timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        if (!within(timeoutMillis, condition)) {
            throw AssertionError("$what: not reached in ${timeoutMillis / 1000} s; screen up: ${screen()}" +
                (text("popup_default_message")?.let { " ($it)" } ?: ""))
        }
        step()
    }

    /** Runs the app until the condition holds or the time is up, and tells which came first. */
    private fun within(millis: Long, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            if (System.currentTimeMillis() > end) return false
            step()
        }
        return true
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        drawFrame()
        var next = startedByTheApp()
        while (next.isNotEmpty()) {
            next.forEach {
                start(it)
                shadowOf(Looper.getMainLooper()).idle()
            }
            next = startedByTheApp()
        }
        started.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
            deliverResult(it.get())
            if (resumed(it.get())) it.pause()
            it.stop().destroy()
        }
        started.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.takeIf { !resumed(it.get()) }?.resume()
        record()
        Thread.sleep(20)
    }

    private val frames = mutableMapOf<Pair<Int, Int>, Canvas>()

    /**
     * Draws each window laid out, as a device draws a frame: what moves only as it is drawn (a pager going to
     * the page its tab picked, a scroll view's smooth scroll) moves on. Robolectric's windows draw no frames.
     */
    private fun drawFrame() {
        val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
        for (name in ReflectionHelpers.callInstanceMethod<Array<String>>(global, "getViewRootNames")) {
            val root = ReflectionHelpers.callInstanceMethod<View>(global, "getRootView", ReflectionHelpers.ClassParameter.from(String::class.java, name))
            if (root.width == 0 || root.height == 0 || !root.isShown || root.isLayoutRequested) continue
            root.draw(frames.getOrPut(root.width to root.height) { Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)) })
        }
    }

    /** The activities the app asked for since the last look, in the order it asked (Robolectric hands them back newest first). */
    private fun startedByTheApp(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed()

    /** Names the screen up when it changed since the last one named. */
    private fun record(now: String = screen()) {
        if (now != lastScreen) {
            lastScreen = now
            screensShown += now
            log("screen: $now")
            snap()
        }
    }

    /** The activity up and the top visible fragment in it, e.g. "AuthActivity > LoginFragment". */
    fun screen(): String = activity?.let { screenOf(it) } ?: "(no activity)"

    private fun screenOf(a: Activity): String {
        val fragment = topFragment(a)
        return a.javaClass.simpleName + (fragment?.let { " > " + it.javaClass.simpleName } ?: "")
    }

    fun topFragment(a: Activity? = activity): Fragment? =
        (a as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }

    /** Draws the window of the activity up to the next numbered PNG in the folder. */
    fun snap() {
        val dir = shots ?: return
        val a = activity ?: return
        val root = a.window.decorView
        if (root.width == 0 || root.height == 0) return
        dir.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        val file = File(dir, "%02d-%s.png".format(++shotCount, screen().replace(" > ", "-")))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        log("  drawn to $file")
    }

    /** A view of the screen up, by its id name in the app's resources. */
    fun <T : View> view(idName: String): T? {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        if (id == 0) return null
        return activity?.findViewById(id)
    }

    fun isShown(idName: String) = view<View>(idName)?.isShown == true

    /** Types into the field as a person does: touched first (so it has the focus), then the text. */
    fun type(idName: String, text: String) {
        val field = view<EditText>(idName) ?: throw AssertionError("no field $idName on ${screen()}")
        touch(field)
        field.requestFocus()
        field.setText(text)
        step()
    }

    fun click(idName: String) {
        val target = view<View>(idName) ?: throw AssertionError("no button $idName on ${screen()}")
        touch(target)
    }

    /**
     * Touches the view as a person does: scrolled into sight, then a down and an up at the centre of its drawn
     * part (or at [x] across it), sent to its window; held [hold] ms (a long press: 1000). Fails when the view is not shown, is disabled, is 0 px, lies outside the window, or the touch
     * reaches another view (a cover over it, a clickable view inside it).
     */
    fun touch(target: View, settle: Boolean = true, hold: Long = 50, x: (Rect) -> Float = { it.exactCenterX() }) {
        val name = nameOf(target)
        // a person waits for what is coming: a view fading or sliding in, a button lit once the app has checked the form
        step()
        within(5_000) { target.isShown && target.isEnabled }
        if (!target.isShown) throw AssertionError("$name is not shown on ${screen()}")
        if (!target.isEnabled) throw AssertionError("$name is disabled on ${screen()}")
        target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), true)
        step()
        // a scroll going on (a focused field brought into sight) comes to its end, or its scroll view takes the touch
        var waited = 0
        while (waited++ < 20 && generateSequence(target.parent as? View) { it.parent as? View }.any {
                (it is android.widget.ScrollView || it is androidx.core.widget.NestedScrollView) &&
                    !ReflectionHelpers.getField<android.widget.OverScroller>(it, "mScroller").isFinished
            }) step()
        val drawn = Rect()
        if (!target.getGlobalVisibleRect(drawn) || drawn.height() < target.height) dragSheetOpen(target)
        if (target.width == 0 || target.height == 0) throw AssertionError("$name is ${target.width}x${target.height} px on ${screen()}")
        if (!within(3_000) { target.getGlobalVisibleRect(drawn) && !drawn.isEmpty }) throw AssertionError("$name is not in sight on ${screen()}")
        val root = target.rootView
        val x = x(drawn)
        val y = drawn.exactCenterY()
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        val reached = touched(root)
        if (reached !== target) {
            root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_CANCEL, x, y, 0))
            step()
            throw AssertionError("the touch at the centre of $name ($x, $y) reaches ${reached?.let(::nameOf) ?: "no view"} on ${screen()}")
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + hold, MotionEvent.ACTION_UP, x, y, 0))
        if (settle) step() // else the caller plays the host for what the touch starts
    }

    private fun nameOf(v: View) = runCatching { app.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)

    /** The bottom sheet that holds the view, dragged open as a person drags it up to reach what lies below its fold. */
    private fun dragSheetOpen(target: View) {
        val sheet = generateSequence(target.parent as? View) { it.parent as? View }
            .mapNotNull { (it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*> }
            .firstOrNull() ?: return
        if (sheet.state == BottomSheetBehavior.STATE_EXPANDED) return
        sheet.state = BottomSheetBehavior.STATE_EXPANDED
        runUntil("the sheet dragged open", 3_000) { sheet.state == BottomSheetBehavior.STATE_EXPANDED }
        target.requestRectangleOnScreen(Rect(0, 0, target.width, target.height), true)
        step()
    }

    /** The view that took the touch going on: the window's chain of touch targets, followed down to its end. */
    private fun touched(root: View): View? {
        var v: View = root
        while (v is ViewGroup) {
            val target = ReflectionHelpers.getField<Any?>(v, "mFirstTouchTarget") ?: break
            v = ReflectionHelpers.getField(target, "child")
        }
        return v
    }

    fun text(idName: String): String? = view<TextView>(idName)?.text?.toString()

    /** Closes the activities it started. */
    fun close() {
        started.filter { !it.get().isDestroyed }.reversed().forEach {
            runCatching { it.pause().stop().destroy() }
        }
    }
}
