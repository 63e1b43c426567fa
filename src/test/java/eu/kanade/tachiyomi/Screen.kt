package eu.kanade.tachiyomi

import android.content.Intent
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import eu.kanade.tachiyomi.ui.main.MainActivity
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Drives the running app as its user does: starts MainActivity (under AppTestRunner, which starts
 * the server stand-in first), reads the
 * texts that the screen shows and clicks what carries a text, through Compose's semantics tree.
 */
class Screen private constructor(private val host: ComponentActivity, private val controller: ActivityController<out ComponentActivity>) {

    /** The activity shown, when it is MainActivity. */
    val activity: MainActivity get() = host as MainActivity


    private fun find(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /** Another of the app's activities that it started (the reader) while it is open, else null. */
    private var other: ActivityController<out Activity>? = null

    /** The activity in front. */
    private val top: Activity get() = other?.get() ?: host

    /** The activities the app asked to start while this screen ran, first to last. */
    val started = mutableListOf<Intent>()

    /** Starts a screen activity of the app (the reader) that the activity in front asked for, stopping MainActivity behind it; ends it once it finishes. */
    private fun followActivities() {
        other?.takeIf { it.get().isFinishing }?.let {
            // As on a device, MainActivity resumes once the one in front has paused, a moment later.
            it.pause()
            Thread.sleep(100)
            controller.start().resume()
            it.stop().destroy()
            other = null
        }
        val intent = shadowOf(top).nextStartedActivity ?: return
        started += intent
        val name = intent.component?.className ?: return
        if (other == null && name != MainActivity::class.java.name && name.startsWith("eu.kanade.tachiyomi.ui.")) {
            controller.pause()
            other = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup()
            controller.stop()
        }
    }

    /**
     * The activity's content, and over it the dialogs and popups (menus) that are showing: the
     * windows the window manager added after the activity's own, in that order.
     */
    private fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val windows = views.drop(views.indexOf(top.window.decorView) + 1).filter { it.isShown }.mapNotNull(::find)
        return listOf(find(top.window.decorView) ?: error("no Compose content")) + windows
    }

    /** The semantics nodes of every window, a showing dialog's first. */
    private fun all(merged: Boolean): List<SemanticsNode> =
        roots().reversed().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }

    /** Runs ten frames: the main thread's clock moves on 16 ms a frame. */
    fun idle() {
        repeat(10) {
            followActivities()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            roots().forEach { it.measureAndLayoutForTest() }
        }
    }

    /** Lets the app work (main-thread clock, frames, background calls) until [condition] holds. */
    fun waitFor(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; the screen shows ${texts()}" }
            Thread.sleep(20)
        }
    }

    fun waitForText(text: String) = waitFor("\"$text\"") { texts().any { it.contains(text) } }

    private fun nodes(): List<SemanticsNode> {
        idle()
        return all(merged = false)
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** Every text on the screen, top to bottom, and left to right along a line (tops a few pixels apart). */
    fun texts(): List<String> = nodes().sortedWith(compareBy({ (it.boundsInRoot.top / 8).toInt() }, { it.boundsInRoot.left })).flatMap { it.texts() }

    /** The descriptions of the icons and images on the screen. */
    fun contentDescriptions(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** Clicks the clickable element that shows [text] (or holds it in its merged content, or is an icon described by it), once it shows. */
    fun click(text: String) {
        waitFor("\"$text\"") { texts().any { it.contains(text) } || nodes().any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text } } }
        fun SemanticsNode.clickable() = config.getOrNull(SemanticsActions.OnClick) != null
        fun SemanticsNode.shows(exact: Boolean) = texts().any { if (exact) it == text else it.contains(text) } ||
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().any { it == text }
        // A clickable element showing exactly the text, else one that contains it, else the
        // clickable parent of a text that shows it.
        val node = all(merged = true).let { merged ->
            merged.firstOrNull { it.clickable() && it.shows(exact = true) } ?: merged.firstOrNull { it.clickable() && it.shows(exact = false) }
        } ?: all(merged = false).firstOrNull { it.shows(exact = true) }
            ?.let { generateSequence(it) { n -> n.parent }.firstOrNull { n -> n.clickable() } }
            ?: error("nothing clickable shows \"$text\" among ${texts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the [index]th clickable icon (a clickable without text) inside the clickable row that shows [text]. */
    fun clickIconIn(text: String, index: Int = 0) {
        waitForText(text)
        fun SemanticsNode.clickable() = config.getOrNull(SemanticsActions.OnClick) != null
        val row = all(merged = true).firstOrNull { it.clickable() && it.texts().any { t -> t.contains(text) } }
            ?: error("no clickable row shows \"$text\" among ${texts()}")
        val icons = generateSequence(row.children) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }
            .flatten().filter { it.clickable() && it.texts().isEmpty() }.toList()
        check(index < icons.size) { "the row showing \"$text\" has ${icons.size} clickable icons" }
        icons[index].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /**
     * Clicks the first clickable icon (a clickable without text) that shares a container with the
     * text [text]: the nearest parent of the text that holds one.
     */
    fun clickIconNear(text: String) {
        waitForText(text)
        fun SemanticsNode.clickable() = config.getOrNull(SemanticsActions.OnClick) != null
        fun SemanticsNode.descendants(): Sequence<SemanticsNode> = children.asSequence().flatMap { sequenceOf(it) + it.descendants() }
        val icon = all(merged = false).first { n -> n.texts().any { it == text } }
            .let { generateSequence(it) { n -> n.parent } }
            .firstNotNullOfOrNull { parent -> parent.descendants().firstOrNull { it.clickable() && it.texts().isEmpty() && it.children.all { c -> c.texts().isEmpty() } } }
            ?: error("no clickable icon near \"$text\"")
        icon.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the [index]th clickable icon (a clickable without text) of the screen, top to bottom and left to right. */
    fun clickIcon(index: Int) {
        val icons = all(merged = true).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() }
            .sortedWith(compareBy({ (it.boundsInRoot.top / 8).toInt() }, { it.boundsInRoot.left }))
        check(index < icons.size) { "the screen has ${icons.size} clickable icons" }
        icons[index].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the [index]th entry of the menu that is open (the latest window's clickables, top to bottom). */
    fun clickMenuItem(index: Int) {
        val entries = roots().last().semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.sortedBy { it.boundsInRoot.top }
        check(index < entries.size) { "the open menu has ${entries.size} entries" }
        entries[index].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Long-presses the element that shows [text] (or its parent that takes a long press). */
    fun longClick(text: String) {
        waitForText(text)
        val node = all(merged = false).first { n -> n.texts().any { it == text } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> n.config.getOrNull(SemanticsActions.OnLongClick) != null } }
        node.config[SemanticsActions.OnLongClick].action!!.invoke()
        idle()
    }

    /** Swipes the row that shows [text] from a fifth of the screen's width to four fifths, or back, as a finger does. */
    fun swipe(text: String, right: Boolean) {
        waitForText(text)
        val y = all(merged = false).first { n -> n.texts().any { it == text } }.boundsInRoot.center.y
        val view = roots().first().view
        val (from, to) = if (right) view.width * 0.2f to view.width * 0.8f else view.width * 0.8f to view.width * 0.2f
        drag(view, from, y, to, y)
    }

    /** Presses and lets go the device key [keyCode] (a volume key) on the activity in front. */
    fun pressKey(keyCode: Int) {
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { top.dispatchKeyEvent(KeyEvent(it, keyCode)) }
        idle()
    }

    /** Pulls the list that shows [text] down by half the screen's height, as a finger pulls to refresh. */
    fun pullDown(text: String) {
        waitForText(text)
        val at = all(merged = false).first { n -> n.texts().any { it == text } }.boundsInRoot.center
        val view = roots().first().view
        drag(view, at.x, at.y, at.x, at.y + view.height / 2f)
    }

    private fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float) {
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).also { view.dispatchTouchEvent(it) }.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, fromX, fromY)
        for (step in 1..10) send(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10)
        send(MotionEvent.ACTION_UP, toX, toY)
        idle()
    }

    /** Scrolls the screen's list down until [text] shows (a lazy list composes only what shows). */
    fun scrollTo(text: String) {
        waitFor("a list") { all(merged = true).any { it.config.getOrNull(SemanticsActions.ScrollBy) != null } }
        repeat(20) {
            if (texts().any { it.contains(text) }) return
            all(merged = true).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 400f)
            idle()
        }
    }

    /** Types [value] into the text field labelled [label]. */
    fun type(label: String, value: String) {
        waitForText(label)
        val field = all(merged = true).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.SetText) != null && n.texts().any { it == label }
        } ?: error("no text field \"$label\" among ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Hands [intent] to the running activity, as Android does for a new intent to a running task. */
    fun newIntent(intent: Intent) {
        ReflectionHelpers.callInstanceMethod<Unit>(host, "onNewIntent", ClassParameter.from(Intent::class.java, intent))
        idle()
    }

    /** Sends the app to the background (the activity stops; the process lifecycle follows after its delay). */
    fun background() {
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Brings the app back to the foreground. */
    fun foreground() {
        controller.start().resume()
        idle()
    }

    /** Presses the keyboard's action key (search, done...) of the text field labelled [label]. */
    fun imeAction(label: String) {
        val field = all(merged = true).firstOrNull { n ->
            n.config.getOrNull(SemanticsActions.OnImeAction) != null && n.texts().any { it == label }
        } ?: error("no text field \"$label\" among ${texts()}")
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
        idle()
    }

    /** The system back button. */
    fun back() {
        (top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** Signs in from the account tab as the stand-in's seeded staff user, then returns to [tab]. */
    fun signIn(tab: String) {
        click("我的")
        click("登录 / 注册")
        waitForText("验证码")
        type("账号", "admin")
        type("密码", "admin123")
        // The captcha image shows once the screen fetched it: the server's newest captcha is then this one.
        waitFor("a captcha") { nodes().any { n -> "验证码" in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        type("验证码", Server.captchaAnswer(null)!!)
        click("登录")
        waitForText("管理员")
        click(tab)
    }

    /** Whether the selectable element (a tab) that shows [text] is selected. */
    fun isSelected(text: String): Boolean = all(merged = true)
        .first { n ->
            n.config.getOrNull(SemanticsProperties.Selected) != null &&
                n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
        }
        .config.getOrNull(SemanticsProperties.Selected) == true

    /** Whether the text field that shows [label] has the input focus. */
    fun isFocused(label: String): Boolean = all(merged = true).any { n ->
        n.config.getOrNull(SemanticsActions.SetText) != null && n.texts().any { it == label } &&
            n.config.getOrNull(SemanticsProperties.Focused) == true
    }

    /** Shows or hides the soft keyboard, as the system reports it to the window's views. */
    fun keyboard(visible: Boolean) {
        val ime = androidx.core.view.WindowInsetsCompat.Type.ime()
        val insets = androidx.core.view.WindowInsetsCompat.Builder()
            .setInsets(ime, androidx.core.graphics.Insets.of(0, 0, 0, if (visible) 600 else 0)).setVisible(ime, visible).build()
        androidx.core.view.ViewCompat.dispatchApplyWindowInsets(top.window.decorView, insets)
        idle()
    }

    /** The switch on the line of the text [text] (the one whose middle is nearest the text's). */
    private fun switchBeside(text: String): SemanticsNode {
        waitForText(text)
        val label = all(merged = false).first { n -> n.texts().any { it == text } }.boundsInRoot
        return all(merged = false).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .minByOrNull { kotlin.math.abs(it.boundsInRoot.center.y - label.center.y) } ?: error("no switch beside \"$text\" among ${texts()}")
    }

    /** Flips the switch beside [text]. */
    fun toggle(text: String) {
        switchBeside(text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Whether the switch beside [text] is on. */
    fun isOn(text: String): Boolean = switchBeside(text).config[SemanticsProperties.ToggleableState] == androidx.compose.ui.state.ToggleableState.On

    /** Saves what the screen shows as a PNG (needs Robolectric's native graphics). */
    fun savePng(file: File) {
        val view = host.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The server stand-in that AppTestRunner started (another class loader's object, so reached reflectively). */
    object Server {
        private val instance: Any get() = System.getProperties()[AppTestRunner.SERVER] ?: error("run with AppTestRunner")

        fun baseUrl(): String = instance.javaClass.getMethod("baseUrl").invoke(instance) as String

        fun captchaAnswer(captchaId: String?): String? =
            instance.javaClass.getMethod("captchaAnswer", String::class.java).invoke(instance, captchaId) as String?

        /** Credits [amount] coins to [account] with a transaction titled [title]. */
        fun credit(account: String, amount: Int, title: String) {
            instance.javaClass.getMethod("credit", String::class.java, Int::class.java, String::class.java).invoke(instance, account, amount, title)
        }

        /** Sets the stand-in's date to [isoDate] (null: this machine's date). */
        fun today(isoDate: String?) {
            instance.javaClass.getMethod("today", String::class.java).invoke(instance, isoDate)
        }

        /** Registers [nickname] as a user who took [account]'s invite code. */
        fun invitee(account: String, nickname: String) {
            instance.javaClass.getMethod("invitee", String::class.java, String::class.java).invoke(instance, account, nickname)
        }

        /** The data points the app's telemetry sent the stand-in for [metric], one "k=v,..." line each. */
        @Suppress("UNCHECKED_CAST")
        fun metricPoints(metric: String): List<String> =
            instance.javaClass.getMethod("metricPoints", String::class.java).invoke(instance, metric) as List<String>
    }

    companion object {
        /** Starts the app as Android does: its App, then MainActivity. */
        fun launch(intent: Intent? = null): Screen {
            // Frames run only as the clock moves on, so an endless animation (a progress
            // indicator) can't keep the main thread busy forever.
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            return Screen(controller.get(), controller).also { it.idle() }
        }

        /** Starts [activity] with [intent], as Android does when the app starts it. */
        fun <T : ComponentActivity> launch(activity: Class<T>, intent: Intent): Screen {
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(activity, intent).setup()
            return Screen(controller.get(), controller).also { it.idle() }
        }

        /** Launches the app and closes the server's pop-up announcement, which every first start shows. */
        fun start(): Screen = launch().also { it.click("知道了") }
    }
}
