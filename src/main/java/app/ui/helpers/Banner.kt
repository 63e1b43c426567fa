/*
 * Collects unrelated static helpers in Banner's companion, beside abstract members left to
 * subclasses. Some helpers chain: resolve backs resolveBoolean, resolveInteger and resolveOrThrow;
 * resolveThemeInterpolator relies on hasEasingType and parseControlPoint; sourcePreferences names
 * its file with preferenceKey. For markdown, handleElement sends each parse node to a
 * MarkdownComponents entry or recurses into its children, code fences and blocks cut source text
 * into MarkdownCodeContent on a MarkdownSurface, and the MarkdownText overloads end in
 * MarkdownTextContent. The rest are pure functions over arrays, text, JSON, files and drawables,
 * plus composables whose only state is what each remembers.
 */
package app.ui.helpers

import android.animation.TimeInterpolator
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ContextMenuArea
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastForEach
import androidx.core.graphics.PathParser
import eu.kanade.tachiyomi.source.ConfigurableSource
import futures.FutureListener
import futures.FutureWaiter
import futures.ResolvableFuture
import hex.HexDigits
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.coroutineScope
import markdown.annotator.AnnotatorSettings
import markdown.annotator.annotatorSettings
import markdown.annotator.buildMarkdownAnnotatedString
import markdown.components.MarkdownComponentModel
import markdown.components.MarkdownComponents
import markdown.compose.LocalImageTransformer
import markdown.compose.LocalMarkdownAnimations
import markdown.compose.LocalMarkdownColors
import markdown.compose.LocalMarkdownDimens
import markdown.compose.LocalMarkdownPadding
import markdown.compose.LocalMarkdownTypography
import markdown.elements.MarkdownInlineImage
import markdown.model.MarkdownImageState
import markdown.utils.findChildOfType
import markdown.utils.getTextInNode
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.flavours.gfm.GFMElementTypes
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import scaffold.Scaffold
import selection.SelectionContent
import suppliers.DalvikSupplier
import suppliers.DefaultSupplier
import tasks.OwnedAbortException
import tasks.TaskOwner
import textlayout.TextLayoutState
import theme.AppTheme
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import version.Version
import webview.WebViewAppBar
import webview.WebViewBody
import webview.WebViewScreenClient
import webview.rememberWebViewNavigator
import webview.rememberWebViewState
import java.io.File
import java.security.MessageDigest
import java.util.function.Supplier
import java.util.regex.Pattern

/**
 * The abstract members have no body here and are implemented by subclasses; nothing in the
 * companion calls them, since companion code has no instance to call them on.
 */
abstract class Banner {

    abstract fun invalidate()

    abstract fun putNext(waiter: FutureWaiter, next: FutureWaiter?)

    abstract fun putThread(waiter: FutureWaiter, thread: Thread?)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun setActive(active: Boolean)

    abstract fun release()

    abstract fun setMode(mode: Int)

    abstract fun casListeners(future: ResolvableFuture<*>, expect: FutureListener?, update: FutureListener?): Boolean

    abstract fun casValue(future: ResolvableFuture<*>, expect: Any?, update: Any?): Boolean

    abstract fun casWaiters(future: ResolvableFuture<*>, expect: FutureWaiter?, update: FutureWaiter?): Boolean

    companion object {

        /**
         * Looks up [id] in the children of [rootView], skipping the root itself.
         */
        @JvmStatic
        fun findChildViewById(rootView: View, id: Int): View? {
            // Only a ViewGroup has children to search, so for a plain View the result is always
            // null, even when that view's own id equals [id].
            if (rootView is ViewGroup) {
                val childCount = rootView.childCount
                for (i in 0 until childCount) {
                    // findViewById on a child matches the child itself or any of its descendants,
                    // so children are searched one subtree at a time in index order and the first
                    // match wins.
                    val view = rootView.getChildAt(i).findViewById<View>(id)
                    if (view != null) {
                        return view
                    }
                }
            }
            return null
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun <T : Any> JSONArray?.mapObjectsNotNull(transform: (JSONObject) -> T?): List<T> {
            // A null receiver is treated as an empty array instead of throwing.
            if (this == null) {
                return emptyList()
            }
            val list = ArrayList<T>()
            val length = length()
            for (i in 0 until length) {
                // getJSONObject throws JSONException when element i is not an object. A null from
                // [transform] drops that element, so three objects with one mapped to null give a
                // list of two.
                val item = transform(getJSONObject(i))
                if (item != null) {
                    list.add(item)
                }
            }
            return list
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun <T> JSONObject?.mapObjects(transform: (JSONObject, String) -> T): List<T> {
            // A null receiver yields an empty list, matching mapObjectsNotNull.
            if (this == null) {
                return emptyList()
            }
            val list = ArrayList<T>()
            // Keys come in the order JSONObject's iterator yields them. Every value must itself be
            // an object or getJSONObject throws, and unlike mapObjectsNotNull the results are kept
            // as returned, with no null filtering.
            val keys = keys()
            while (keys.hasNext()) {
                val key = keys.next()
                list.add(transform(getJSONObject(key), key))
            }
            return list
        }

        /**
         * Maps [offset] from the core node's coordinates into the text layout's coordinates,
         * leaving it unchanged when either side is missing or detached.
         */
        @JvmStatic
        fun TextLayoutState.toTextLayoutPosition(offset: Offset): Offset {
            val textLayoutCoordinates = textLayoutNodeCoordinates ?: return offset
            val coreCoordinates = coreNodeCoordinates ?: return offset
            return if (textLayoutCoordinates.isAttached && coreCoordinates.isAttached) {
                // localPositionOf converts a point given in the core node's space into the text
                // layout node's space; both must be attached, which is checked just above.
                textLayoutCoordinates.localPositionOf(coreCoordinates, offset)
            } else {
                offset
            }
        }

        @Composable
        @JvmStatic
        fun ColorScheme.warningColor(): Color {
            // Red and alpha are fixed at 255, and only green and blue change with the system
            // theme: dark gives (255, 235, 59), light gives (255, 193, 7). The receiver scheme's
            // own colors are never read.
            val green: Int
            val blue: Int
            if (isSystemInDarkTheme()) {
                green = 235
                blue = 59
            } else {
                green = 193
                blue = 7
            }
            return Color(255, green, blue, 255)
        }

        /**
         * Returns [states] with `state_checked`, reusing the first empty slot when there is one.
         */
        @JvmStatic
        fun addCheckedState(states: IntArray): IntArray {
            // Scans in order: an existing state_checked returns the same array instance untouched,
            // and the first 0 slot is filled in a clone, so the caller's array is never modified.
            // Example: [A, 0, 0] becomes [A, state_checked, 0].
            for (i in states.indices) {
                val state = states[i]
                if (state == android.R.attr.state_checked) {
                    return states
                }
                if (state == 0) {
                    val newStates = states.clone()
                    newStates[i] = android.R.attr.state_checked
                    return newStates
                }
            }
            // Reached only when no slot holds 0 or state_checked, so the copy grows by one: [A, B]
            // becomes [A, B, state_checked].
            val newStates = states.copyOf(states.size + 1)
            newStates[states.size] = android.R.attr.state_checked
            return newStates
        }

        @JvmStatic
        fun getColorStateListOrNull(drawable: Drawable?): ColorStateList? {
            // A ColorDrawable becomes a single-color list that has the same color in every state.
            if (drawable is ColorDrawable) {
                return ColorStateList.valueOf(drawable.color)
            }
            // ColorStateListDrawable exists only from API 29, so the version check comes before
            // the type test. Any other drawable, and null, yields null.
            if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
                return drawable.colorStateList
            }
            return null
        }

        @JvmStatic
        fun getDirectorySize(f: File): Long {
            // Recursively sums file lengths; directories add nothing of their own. listFiles
            // returns null when a directory cannot be listed, and that case is counted as empty,
            // contributing 0.
            if (f.isDirectory) {
                val files = f.listFiles() ?: arrayOf()
                var size = 0L
                for (file in files) {
                    size += getDirectorySize(file)
                }
                return size
            }
            // For a non-directory this is File.length, which is 0 for a path that does not exist.
            return f.length()
        }

        @JvmStatic
        fun parseControlPoint(points: Array<String>, index: Int): Float {
            // toFloat throws NumberFormatException on non-numeric text. Float parsing trims
            // surrounding whitespace, so pieces like " 0" from a split on commas still parse.
            val value = points[index].toFloat()
            // The range is inclusive on both ends: 0 and 1 pass, while 1.2 or -0.1 throw. The
            // check applies to Y control points too, so easing curves that overshoot are rejected.
            if (value < 0.0f || value > 1.0f) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: $value"
                )
            }
            return value
        }

        @JvmStatic
        fun md5(key: String): String {
            // Digests the UTF-8 bytes of [key]; the 16-byte MD5 result always becomes 32
            // characters, two per byte.
            val digest = MessageDigest.getInstance("MD5").digest(key.toByteArray(Charsets.UTF_8))
            val length = digest.size
            val chars = CharArray(length shl 1)
            var index = 0
            for (i in 0 until length) {
                val hexDigits = HexDigits.CHARS
                // toInt sign-extends negative bytes, but the masks keep only the low eight bits,
                // so both indexes stay within 0..15. For a byte 0xAB the indexes are 10 (high
                // nibble) then 11 (low nibble).
                val byte = digest[i].toInt()
                chars[index] = hexDigits[(byte and 0xf0) ushr 4]
                chars[index + 1] = hexDigits[byte and 0xf]
                index += 2
            }
            return String(chars)
        }

        /** Five-bit slice of [index] at [shift], as used by the trie levels. */
        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int = index shr shift and 0x1f

        /**
         * Both the "type(" prefix and the closing parenthesis are required: "path(M0,0)" matches
         * type "path", but "path" alone or "path(M0,0" does not.
         */
        @JvmStatic
        fun hasEasingType(value: String, type: String): Boolean =
            value.startsWith("$type(") && value.endsWith(")")

        /**
         * Not clamped, so fractions outside 0..1 extrapolate. lerp(10f, 20f, 0.25f) = 0.25 * 20 +
         * 0.75 * 10 = 12.5.
         */
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float =
            fraction * stop + (1 - fraction) * start

        /**
         * Unlike the float overload, the fraction comes first. The scaled difference is rounded
         * half up: lerp(0.5f, 0, 3) = 0 + round(1.5) = 2, and lerp(0.5f, 0, -3) = round(-1.5) =
         * -1.
         */
        @JvmStatic
        fun lerp(fraction: Float, start: Int, stop: Int): Int =
            start + Math.round((stop - start).toDouble() * fraction).toInt()

        /**
         * An empty list is saved as null, and a Saver returning null stores nothing. A non-empty
         * list is copied into an ArrayList; the unchecked cast on restore relies on that ArrayList
         * being what comes back.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <Original, Saveable> listSaver(
            save: SaverScope.(value: Original) -> List<Saveable>,
            restore: (list: List<Saveable>) -> Original?
        ): Saver<Original, Any> = Saver(
            save = { value ->
                val list = save(value)
                if (list.isNotEmpty()) ArrayList(list) else null
            },
            restore = restore as (Any) -> Original?
        )

        /**
         * Moves [index] forward by one code point, treating a surrogate pair as one.
         */
        @JvmStatic
        fun offsetByOneCodePoint(index: Int, seq: CharSequence): Int {
            // [index] may equal the length, but nothing lies past the end to step over, so that
            // case throws further down.
            val length = seq.length
            if (index < 0 || index > length) {
                throw IndexOutOfBoundsException()
            }
            var offset = index
            var count = 0
            // The loop runs at most once. A high surrogate followed by a low surrogate is skipped
            // as a pair: in "a" followed by an emoji, index 1 becomes 3 and index 0 becomes 1. A
            // lone high surrogate advances by one.
            while (offset < length && count < 1) {
                val next = offset + 1
                offset = if (Character.isHighSurrogate(seq[offset]) && next < length &&
                    Character.isLowSurrogate(seq[next])
                ) {
                    offset + 2
                } else {
                    next
                }
                count++
            }
            // count stays 0 only when [index] equals the length, so stepping past the end throws
            // instead of returning the same index.
            if (count < 1) {
                throw IndexOutOfBoundsException()
            }
            return offset
        }

        @JvmStatic
        fun parseVersion(version: String?): Version? {
            // Null, empty or whitespace-only input returns null without reaching the pattern.
            if (version != null && !version.isBlank()) {
                // The pattern is compiled on every call. Groups 1 to 3 are dot-separated numbers
                // and group 4 is an optional suffix after a dash: "1.2.3-beta" gives 1, 2, 3 and
                // "beta". "1.2" does not match and returns null.
                val matcher = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?").matcher(version)
                if (matcher.matches()) {
                    // toInt throws NumberFormatException for a digit run beyond Int range, as in
                    // "99999999999.0.0"; that exception is not caught here.
                    val major = matcher.group(1)?.toInt() ?: return null
                    val minor = matcher.group(2)?.toInt() ?: return null
                    val patch = matcher.group(3)?.toInt() ?: return null
                    // A missing suffix becomes an empty description. Note the constructor order:
                    // major, description, minor, patch.
                    val description = if (matcher.group(4) != null) matcher.group(4) else ""
                    return Version(major, description, minor, patch)
                }
            }
            return null
        }

        @JvmStatic
        fun createSupplier(): Supplier<*> {
            // On Android the java.vm.name property is "Dalvik", so there the shared DalvikSupplier
            // object is returned. Elsewhere each call creates a new DefaultSupplier.
            if ("Dalvik" == System.getProperty("java.vm.name")) {
                return DalvikSupplier
            }
            return DefaultSupplier(16)
        }

        /**
         * The same string is also the SharedPreferences file name used by sourcePreferences, so
         * changing its format separates a source from its stored settings.
         */
        @JvmStatic
        fun ConfigurableSource.preferenceKey(): String = "source_$id"

        @JvmStatic
        fun throwIfNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun resolve(context: Context, attributeResId: Int): TypedValue? {
            // With resolveRefs set to true, attribute references are followed to their final
            // value. A false result means the theme does not define the attribute, and that
            // becomes null.
            val typedValue = TypedValue()
            if (context.theme.resolveAttribute(attributeResId, typedValue, true)) {
                return typedValue
            }
            return null
        }

        @JvmStatic
        fun resolveBoolean(context: Context, attributeResId: Int, defaultValue: Boolean): Boolean {
            val typedValue = resolve(context, attributeResId)
            // Only a boolean-typed value counts; an attribute holding any other type falls back to
            // [defaultValue] without an error.
            if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
                return typedValue.data != 0
            }
            return defaultValue
        }

        @JvmStatic
        fun resolveInteger(context: Context, attributeResId: Int, defaultValue: Int): Int {
            val typedValue = resolve(context, attributeResId)
            // Only TYPE_INT_DEC is accepted, so an integer written in hex (TYPE_INT_HEX) also
            // falls back to [defaultValue].
            if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC) {
                return typedValue.data
            }
            return defaultValue
        }

        @Composable
        @JvmStatic
        fun <T> Crossfade(
            targetState: T,
            modifier: Modifier = Modifier,
            animationSpec: FiniteAnimationSpec<Float> = tween(),
            label: String = "Crossfade",
            content: @Composable (T) -> Unit
        ) {
            // updateTransition animates from the current state to each new [targetState]; the
            // transition overload of Crossfade does the drawing, using its default content key.
            val transition = updateTransition(targetState, label)
            transition.Crossfade(modifier, animationSpec, content = content)
        }

        @JvmStatic
        fun resolveThemeInterpolator(
            context: Context,
            attrResId: Int,
            defaultInterpolator: Interpolator
        ): TimeInterpolator {
            val easingValue = TypedValue()
            // An attribute missing from the theme is not an error; the caller's default is used.
            if (!context.theme.resolveAttribute(attrResId, easingValue, true)) {
                return defaultInterpolator
            }
            if (easingValue.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException(
                    "Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
                )
            }
            // A string in neither inline form is loaded as an interpolator resource through the
            // value's resourceId.
            val easingString = easingValue.string.toString()
            if (!hasEasingType(easingString, "cubic-bezier") && !hasEasingType(easingString, "path")) {
                return AnimationUtils.loadInterpolator(context, easingValue.resourceId)
            }
            if (hasEasingType(easingString, "cubic-bezier")) {
                // 13 is the length of "cubic-bezier(", and the last character, ")", is dropped.
                // "cubic-bezier(0.2, 0, 0, 1)" splits into "0.2", " 0", " 0" and " 1".
                val controlPoints = easingString.substring(13, easingString.length - 1).split(",").toTypedArray()
                if (controlPoints.size != 4) {
                    throw IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " +
                            controlPoints.size
                    )
                }
                val controlX1 = parseControlPoint(controlPoints, 0)
                val controlY1 = parseControlPoint(controlPoints, 1)
                val controlX2 = parseControlPoint(controlPoints, 2)
                val controlY2 = parseControlPoint(controlPoints, 3)
                return PathInterpolator(controlX1, controlY1, controlX2, controlY2)
            }
            if (!hasEasingType(easingString, "path")) {
                throw IllegalArgumentException("Invalid motion easing type: $easingString")
            }
            // 5 is the length of "path(". The parsed path is handed to PathInterpolator, which
            // requires it to start at (0,0) and end at (1,1).
            val path: Path = PathParser.createPathFromPathData(easingString.substring(5, easingString.length - 1))
            return PathInterpolator(path)
        }

        /**
         * Keeps every state that is still fading in or out on screen, each with its own alpha.
         */
        @Composable
        @JvmStatic
        fun <T> Transition<T>.Crossfade(
            modifier: Modifier = Modifier,
            animationSpec: FiniteAnimationSpec<Float> = tween(),
            contentKey: (targetState: T) -> Any? = { it },
            content: @Composable (targetState: T) -> Unit
        ) {
            // The visible list starts with the transition's current state and survives
            // recomposition. contentMap caches one composable per visible state, so it is rebuilt
            // only when a new target appears.
            val currentlyVisible = remember { mutableStateListOf<T>().apply { add(currentState) } }
            val contentMap = remember { mutableScatterMapOf<T, @Composable () -> Unit>() }
            // Once the transition has settled, every state except the target is dropped and the
            // cache is cleared; the block below then rebuilds content for that single state.
            if (currentState == targetState) {
                if (currentlyVisible.size != 1 || currentlyVisible[0] != targetState) {
                    currentlyVisible.removeAll { it != targetState }
                    contentMap.clear()
                }
            }
            // A target with no cached content is new. If it is still visible, for example because
            // a fade is being reversed, it keeps its slot; otherwise it is appended and draws on
            // top.
            if (!contentMap.contains(targetState)) {
                val replacementId = currentlyVisible.indexOfFirst { it == targetState }
                if (replacementId == -1) {
                    currentlyVisible.add(targetState)
                } else {
                    currentlyVisible[replacementId] = targetState
                }
                // The whole map is rebuilt rather than patched, because each lambda captures its
                // own stateForContent for the alpha target.
                contentMap.clear()
                currentlyVisible.fastForEach { stateForContent ->
                    contentMap[stateForContent] = {
                        val alpha by animateFloat(transitionSpec = { animationSpec }) {
                            if (it == stateForContent) 1f else 0f
                        }
                        Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                            content(stateForContent)
                        }
                    }
                }
            }
            Box(modifier) {
                currentlyVisible.fastForEach { stateForContent ->
                    key(stateForContent) {
                        contentMap[stateForContent]?.invoke()
                    }
                }
            }
        }

        @JvmStatic
        fun resolveOrThrow(context: Context, componentName: String, attributeResId: Int): TypedValue {
            // Throws when the theme lacks the attribute, naming the component and the attribute's
            // resource name. getResourceName itself throws Resources.NotFoundException for an
            // unknown id.
            return resolve(context, attributeResId) ?: throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    componentName,
                    context.resources.getResourceName(attributeResId)
                )
            )
        }

        /** Packs [val1] into the high and [val2] into the low 32 bits. */
        @JvmStatic
        fun packInts(val1: Int, val2: Int): Long =
            (val2.toLong() and 0xffffffffL) or (val1.toLong() shl 32)

        @JvmStatic
        fun Offset.round(): IntOffset = IntOffset(Math.round(x), Math.round(y))

        @Composable
        @JvmStatic
        fun MarkdownCodeContent(code: String, style: TextStyle) {
            // Color, corner size and padding all come from markdown composition locals, so the
            // output depends on the providers above this call.
            val backgroundColor = LocalMarkdownColors.current.codeBackground
            val cornerSize = LocalMarkdownDimens.current.codeBackgroundCornerSize
            val codePadding = LocalMarkdownPadding.current.codeBlock
            // Elevation 0 means the shadow modifier on the surface draws nothing here; the 8dp
            // vertical padding spaces the block from its neighbours.
            MarkdownSurface(
                color = backgroundColor,
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                shape = RoundedCornerShape(cornerSize),
                elevation = 0.dp,
                content = {
                    Text(text = code, modifier = Modifier.padding(codePadding), style = style)
                }
            )
        }

        @Composable
        @JvmStatic
        fun MarkdownSurface(
            color: Color,
            modifier: Modifier = Modifier,
            shape: Shape,
            elevation: Dp = 0.dp,
            content: @Composable () -> Unit
        ) {
            // shadow comes before clip so the shadow is drawn outside the clipped shape. The
            // background is drawn in the same shape, and later content is clipped to it.
            Box(
                modifier = modifier
                    .shadow(elevation, shape)
                    .background(color, shape)
                    .clip(shape)
                    .semantics(mergeDescendants = false) {}
                    .pointerInput(Unit) {},
                propagateMinConstraints = true
            ) {
                content()
            }
        }

        @Composable
        @JvmStatic
        fun MarkdownCodeBlock(
            content: String,
            node: ASTNode,
            style: TextStyle,
            block: @Composable (code: String, language: String?, style: TextStyle) -> Unit =
                { code, _, codeStyle -> MarkdownCodeContent(code, codeStyle) }
        ) {
            // The code spans from the first child's start to the last child's end; a node with no
            // children would make children[0] throw.
            val start = node.children[0].startOffset
            val end = node.children[node.children.size - 1].endOffset
            val language = node.findChildOfType(MarkdownTokenTypes.FENCE_LANG)?.getTextInNode(content)?.toString()
            // replaceIndent strips the common indentation, so indented code shows flush left.
            // language is null when there is no FENCE_LANG child.
            block(content.subSequence(start, end).toString().replaceIndent(), language, style)
        }

        @JvmStatic
        fun ComposeView.setComposeContent(content: @Composable () -> Unit) {
            // The composition is disposed when the view tree's lifecycle is destroyed rather than
            // on detach, and every content block is wrapped in AppTheme.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    content()
                }
            }
        }

        @Composable
        @JvmStatic
        fun MarkdownCodeFence(
            content: String,
            node: ASTNode,
            style: TextStyle,
            block: @Composable (code: String, language: String?, style: TextStyle) -> Unit =
                { code, _, codeStyle -> MarkdownCodeContent(code, codeStyle) }
        ) {
            val language = node.findChildOfType(MarkdownTokenTypes.FENCE_LANG)?.getTextInNode(content)?.toString()
            // The code starts at children[2], so the first two children are never shown, and a
            // fence with fewer than three children renders nothing.
            if (node.children.size >= 3) {
                val start = node.children[2].startOffset
                // The closing fence only sits past index 2 when a language line is present
                val minCodeFenceCount = if (language != null && node.children.size > 3) 3 else 2
                // The end child is the one before the last, but never below minCodeFenceCount.
                // With 6 children and a language, index max(4, 3) = 4; with 3 children and no
                // language, index max(1, 2) = 2, so start and end are the same child.
                val end = node.children[(node.children.size - 2).coerceAtLeast(minCodeFenceCount)].endOffset
                block(content.subSequence(start, end).toString().replaceIndent(), language, style)
            }
        }

        /**
         * Renders [node] with the matching component, descending into its children when nothing handled it.
         */
        @Composable
        @JvmStatic
        fun handleElement(
            node: ASTNode,
            components: MarkdownComponents,
            content: String,
            includeSpacer: Boolean = true,
            skipLinkDefinition: Boolean = true
        ) {
            val typography = LocalMarkdownTypography.current
            // Each node gets a fresh model holding the full source text, the node, the current
            // typography and an empty map.
            val model = MarkdownComponentModel(content, node, typography, persistentMapOf())
            var handled = true
            // The spacer is emitted before every node, including each child reached by the
            // recursion below, whenever includeSpacer is true.
            if (includeSpacer) {
                Spacer(Modifier.height(LocalMarkdownPadding.current.block))
            }
            when (node.type) {
                MarkdownTokenTypes.TEXT -> components.text(model)
                MarkdownTokenTypes.EOL -> components.eol(model)
                MarkdownElementTypes.CODE_FENCE -> components.codeFence(model)
                MarkdownElementTypes.CODE_BLOCK -> components.codeBlock(model)
                MarkdownElementTypes.ATX_1 -> components.heading1(model)
                MarkdownElementTypes.ATX_2 -> components.heading2(model)
                MarkdownElementTypes.ATX_3 -> components.heading3(model)
                MarkdownElementTypes.ATX_4 -> components.heading4(model)
                MarkdownElementTypes.ATX_5 -> components.heading5(model)
                MarkdownElementTypes.ATX_6 -> components.heading6(model)
                MarkdownElementTypes.SETEXT_1 -> components.setextHeading1(model)
                MarkdownElementTypes.SETEXT_2 -> components.setextHeading2(model)
                MarkdownElementTypes.BLOCK_QUOTE -> components.blockQuote(model)
                MarkdownElementTypes.PARAGRAPH -> components.paragraph(model)
                MarkdownElementTypes.ORDERED_LIST -> components.orderedList(model)
                MarkdownElementTypes.UNORDERED_LIST -> components.unorderedList(model)
                MarkdownElementTypes.IMAGE -> components.image(model)
                // A skipped link definition still counts as handled, so its children are not
                // visited and nothing is drawn.
                MarkdownElementTypes.LINK_DEFINITION -> {
                    if (!skipLinkDefinition) {
                        components.linkDefinition(model)
                    }
                }
                MarkdownTokenTypes.HORIZONTAL_RULE -> components.horizontalRule(model)
                GFMElementTypes.TABLE -> components.table(model)
                else -> {
                    // handled is true only when the custom handler returns a non-null value. With
                    // no custom handler, the safe call yields null and the node falls through to
                    // its children.
                    handled = components.custom?.invoke(node.type, model) != null
                }
            }
            if (!handled) {
                // The recursion passes the same flags down, so spacing and link-definition
                // handling stay the same at every depth.
                node.children.forEach { child ->
                    handleElement(child, components, content, includeSpacer, skipLinkDefinition)
                }
            }
        }

        @Composable
        @JvmStatic
        fun LazyListState.isScrolledToStart(): Boolean {
            // derivedStateOf inside remember makes callers recompose only when the boolean flips,
            // not on every change of the scroll offset.
            val isAtStart by remember {
                derivedStateOf { firstVisibleItemIndex == 0 && firstVisibleItemScrollOffset == 0 }
            }
            return isAtStart
        }

        @Composable
        @JvmStatic
        fun MarkdownText(
            content: AnnotatedString,
            modifier: Modifier = Modifier,
            style: TextStyle
        ) {
            MarkdownTextContent(content, modifier, style)
        }

        @Composable
        @JvmStatic
        fun MarkdownText(
            content: String,
            node: ASTNode,
            style: TextStyle,
            modifier: Modifier = Modifier,
            contentChildType: IElementType? = null,
            annotatorSettings: AnnotatorSettings = annotatorSettings()
        ) {
            // [contentChildType] lets the caller render a single child, such as a heading's text,
            // instead of the whole node; when no such child exists, the node itself is used.
            val childNode = contentChildType?.let { node.findChildOfType(it) } ?: node
            val styledText = buildAnnotatedString {
                // The base style is pushed before the markdown spans are appended, so nested spans
                // layer on top of it; pop closes that push.
                pushStyle(style.toSpanStyle())
                buildMarkdownAnnotatedString(content, childNode, annotatorSettings)
                pop()
            }
            MarkdownText(styledText, modifier, style)
        }

        /**
         * Each source gets a private preferences file named by preferenceKey. Injekt must already
         * hold the Application when this is called.
         */
        @JvmStatic
        fun ConfigurableSource.sourcePreferences(): SharedPreferences =
            Injekt.get<Application>().getSharedPreferences(preferenceKey(), Context.MODE_PRIVATE)

        @Composable
        @JvmStatic
        fun MarkdownText(
            content: String,
            modifier: Modifier = Modifier,
            style: TextStyle
        ) {
            // Plain text is wrapped with no spans and goes through the same path as annotated
            // content.
            MarkdownText(AnnotatedString(content), modifier, style)
        }

        /**
         * Shifts or shrinks [target] so that it still points at the same text after [deleted] is removed.
         */
        @JvmStatic
        fun updateRangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
            // Cases, for target [5,10): deleted [2,4) lies before it and shifts both ends to
            // [3,8); [3,7) covers the start, giving [3,6); [6,8) lies inside, giving [5,8); [8,12)
            // covers the end, giving [5,8); [4,12) covers all of it, giving [4,4); and [12,15)
            // lies after it, leaving it unchanged.
            var targetMin = target.min
            var targetMax = target.max
            // TextRange intersection is strict, so a deletion that ends exactly where the target
            // starts, such as [2,5), takes the shift branch and gives [2,7).
            if (deleted.intersects(target)) {
                if (deleted.contains(target)) {
                    targetMin = deleted.min
                    targetMax = targetMin
                } else if (target.contains(deleted)) {
                    targetMax -= deleted.length
                } else if (deleted.contains(targetMin)) {
                    targetMin = deleted.min
                    targetMax -= deleted.length
                } else {
                    targetMax = deleted.min
                }
            } else if (targetMax > deleted.min) {
                targetMin -= deleted.length
                targetMax -= deleted.length
            }
            return TextRange(targetMin, targetMax)
        }

        @Composable
        @JvmStatic
        fun MarkdownTextContent(
            content: AnnotatedString,
            modifier: Modifier = Modifier,
            style: TextStyle
        ) {
            val animations = LocalMarkdownAnimations.current
            val transformer = LocalImageTransformer.current
            val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
            val density = LocalDensity.current
            // The image state is recreated when density changes; its container size is updated
            // from onPlaced through the modifier below.
            val imageState = remember(density) { MarkdownImageState(density) }
            // The placeholder config is derived from the image state, so the inline placeholder
            // size follows container-size updates without rebuilding the text.
            val placeholderState = remember(imageState) {
                derivedStateOf { transformer.placeholderConfig(imageState) }
            }
            val animatedModifier = animations.animateTextSize(
                modifier.onPlaced { imageState.updateContainerSize(it.size) }
            )
            val placeholder = placeholderState.value
            // Text swaps in inline content only where the annotated string carries this exact id.
            // The lambda receives the alternate text stored with that span, which is passed on as
            // the image link.
            val inlineContent = mapOf(
                "MARKDOWN_IMAGE_URL" to InlineTextContent(
                    Placeholder(
                        width = placeholder.size.width.sp,
                        height = placeholder.size.height.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Bottom
                    )
                ) { link ->
                    MarkdownInlineImage(link, transformer, imageState)
                }
            )
            Text(
                text = content,
                modifier = animatedModifier,
                style = style,
                inlineContent = inlineContent,
                onTextLayout = { layoutResult.value = it }
            )
        }

        /**
         * Runs [block] in its own scope; an abort raised for this very block yields `null` instead of failing.
         */
        @JvmStatic
        suspend fun <T> TaskOwner.runAbortable(block: suspend (TaskOwner) -> T): T? {
            return try {
                // coroutineScope makes the block's child coroutines finish or cancel together
                // before this returns.
                coroutineScope { block(this@runAbortable) }
            } catch (e: OwnedAbortException) {
                // An abort is swallowed only when its ownerHash equals this block's hash. Other
                // aborts are rethrown so an outer runAbortable can claim them, and any other
                // exception simply propagates.
                if (e.ownerHash != block.hashCode()) {
                    throw e
                }
                null
            }
        }

        @Composable
        @JvmStatic
        fun SelectionContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
            // Selection is held locally, so this overload works without the caller tracking it; it
            // delegates to the stateful overload below.
            var selection by remember { mutableStateOf<Selection?>(null) }
            Box(modifier) {
                SelectionContainer(
                    selection = selection,
                    onSelectionChange = { selection = it },
                    children = content
                )
            }
        }

        @Composable
        @JvmStatic
        fun SelectionContainer(
            selection: Selection?,
            onSelectionChange: (Selection?) -> Unit,
            children: @Composable () -> Unit
        ) {
            // The registrar is restored across recreation through its own Saver, while the manager
            // is remembered only for this composition.
            val registrarImpl = rememberSaveable(saver = SelectionRegistrarImpl.Saver) {
                SelectionRegistrarImpl()
            }
            val manager = remember { SelectionManager(registrarImpl) }
            // These fields are reassigned on every recomposition, so the manager always uses the
            // current haptics, clipboard, toolbar, callback and selection.
            manager.hapticFeedBack = LocalHapticFeedback.current
            manager.clipboardManager = LocalClipboardManager.current
            manager.textToolbar = LocalTextToolbar.current
            manager.onSelectionChange = { onSelectionChange(it) }
            manager.selection = selection
            ContextMenuArea(manager) {
                SelectionContent(registrarImpl, manager, children)
            }
            // The manager is released when this leaves composition, or when a different manager
            // instance replaces it.
            DisposableEffect(manager) {
                onDispose { manager.onRelease() }
            }
        }

        @Composable
        @JvmStatic
        fun WebViewScreenContent(
            onNavigateUp: () -> Unit,
            initialTitle: String?,
            url: String,
            onShare: (String) -> Unit,
            onClearCookies: (String) -> Unit,
            headers: Map<String, String>,
            onUrlChange: (String) -> Unit,
        ) {
            val state = rememberWebViewState(url, headers)
            val navigator = rememberWebViewNavigator()
            rememberCoroutineScope()
            // The current URL starts at [url] and is shared by the app bar and the client.
            val currentUrl = remember { mutableStateOf(url) }
            // The client is remembered without keys, so later changes to onUrlChange or headers do
            // not reach it.
            val webClient = remember { WebViewScreenClient(onUrlChange, currentUrl, headers) }
            Scaffold(
                topBar = {
                    WebViewAppBar(state, initialTitle, onNavigateUp, currentUrl, navigator, onShare, onClearCookies)
                },
                content = { contentPadding ->
                    WebViewBody(state, navigator, headers, webClient, contentPadding)
                }
            )
        }

        @JvmStatic
        fun insertEntryAtIndex(keys: Array<Any?>, keyIndex: Int, key: Any?, value: Any?): Array<Any?> {
            // Keys and values sit in adjacent slots. Slots before keyIndex are copied as they are,
            // the rest move up by two, and the new pair fills the gap: [k0,v0,k1,v1] with
            // insertion at 2 gives [k0,v0,k,v,k1,v1].
            val newKeys = arrayOfNulls<Any?>(keys.size + 2)
            keys.copyInto(newKeys, endIndex = keyIndex)
            keys.copyInto(newKeys, keyIndex + 2, keyIndex, keys.size)
            newKeys[keyIndex] = key
            newKeys[keyIndex + 1] = value
            return newKeys
        }

        @JvmStatic
        fun removeEntryAtIndex(keyIndex: Int, keys: Array<Any?>): Array<Any?> {
            // This removes the pair at keyIndex and keyIndex + 1; the array must hold at least
            // keyIndex + 2 slots, or the smaller copy fails.
            val newKeys = arrayOfNulls<Any?>(keys.size - 2)
            keys.copyInto(newKeys, endIndex = keyIndex)
            keys.copyInto(newKeys, keyIndex, keyIndex + 2, keys.size)
            return newKeys
        }

        @JvmStatic
        fun removeNodeAtIndex(nodeIndex: Int, nodes: Array<Any?>): Array<Any?> {
            // This removes a single slot, shifting the later slots down by one.
            val newNodes = arrayOfNulls<Any?>(nodes.size - 1)
            nodes.copyInto(newNodes, endIndex = nodeIndex)
            nodes.copyInto(newNodes, nodeIndex, nodeIndex + 1, nodes.size)
            return newNodes
        }

        /**
         * Replaces characters that are not allowed in file names and limits the result to 240 characters.
         */
        @JvmStatic
        fun buildValidFilename(origName: String): String {
            // Leading and trailing dots and spaces are trimmed, so a name of only dots or spaces,
            // such as "..", returns "(invalid)".
            val name = origName.trim('.', ' ')
            if (name.isEmpty()) {
                return "(invalid)"
            }
            val sb = StringBuilder(name.length)
            for (i in 0 until name.length) {
                val c = name[i]
                // Control characters, DEL and the listed reserved characters are each replaced one
                // for one, so the length does not change: " a:b?. " becomes "a_b_".
                if (c in '\u0000'..'\u001f' || c == '"' || c == '*' || c == '/' || c == ':' || c == '<' ||
                    c == '\\' || c == '|' || c == '\u007f' || c == '>' || c == '?'
                ) {
                    sb.append('_')
                } else {
                    sb.append(c)
                }
            }
            // The result is cut to its first 240 UTF-16 characters.
            return sb.toString().take(240)
        }

        @JvmStatic
        fun Offset.coerceIn(rect: Rect): Offset {
            // Each axis is clamped on its own, so a point left of and above the rect ends up at
            // the rect's top-left corner.
            val coercedX = if (x < rect.left) rect.left else if (x > rect.right) rect.right else x
            val coercedY = if (y < rect.top) rect.top else if (y > rect.bottom) rect.bottom else y
            return Offset(coercedX, coercedY)
        }

        /**
         * Centers [topLayer] over [bottomLayer], scaling it down to fit while keeping its aspect ratio.
         */
        @JvmStatic
        fun createLayeredDrawable(
            bottomLayer: Drawable?,
            topLayer: Drawable?,
            topLayerDesiredWidth: Int,
            topLayerDesiredHeight: Int
        ): Drawable? {
            // With either layer missing, the other one is returned as is, even if it is also null.
            if (bottomLayer == null) {
                return topLayer
            }
            if (topLayer == null) {
                return bottomLayer
            }
            var width = topLayerDesiredWidth
            var height = topLayerDesiredHeight
            // -1 means "use an intrinsic size": first the top layer's, then the bottom layer's
            // when the top has none either.
            if (width == -1) {
                width = topLayer.intrinsicWidth
                if (width == -1) {
                    width = bottomLayer.intrinsicWidth
                }
            }
            if (height == -1) {
                height = topLayer.intrinsicHeight
                if (height == -1) {
                    height = bottomLayer.intrinsicHeight
                }
            }
            // Scaling happens only when the top layer is larger than the bottom in some dimension.
            // Comparing aspect ratios picks the side that limits it: a 200x100 top over a 100x100
            // bottom has ratio 2 >= 1, so it becomes 100x50.
            if (width > bottomLayer.intrinsicWidth || height > bottomLayer.intrinsicHeight) {
                val ratio = width.toFloat() / height
                if (ratio >= bottomLayer.intrinsicWidth.toFloat() / bottomLayer.intrinsicHeight) {
                    width = bottomLayer.intrinsicWidth
                    height = (width / ratio).toInt()
                } else {
                    height = bottomLayer.intrinsicHeight
                    width = (ratio * height).toInt()
                }
            }
            // Layer index 1 is the top layer, which is sized and centered over the bottom layer.
            val drawable = LayerDrawable(arrayOf(bottomLayer, topLayer))
            drawable.setLayerSize(1, width, height)
            drawable.setLayerGravity(1, Gravity.CENTER)
            return drawable
        }

        @JvmStatic
        fun createTintableMutatedDrawableIfNeeded(
            drawable: Drawable?,
            tintList: ColorStateList?,
            tintMode: PorterDuff.Mode?
        ): Drawable? {
            if (drawable == null) {
                return null
            }
            var result: Drawable = drawable
            // A non-null tint list is what triggers mutate(), which gives this drawable its own
            // state so tint changes do not reach other drawables from the same resource. With no
            // tint list, the drawable is returned unchanged.
            if (tintList != null) {
                result = result.mutate()
                if (tintMode != null) {
                    result.setTintMode(tintMode)
                }
            }
            return result
        }

        /**
         * Approximate cube root: a bit-level first guess refined by two Newton steps.
         */
        @JvmStatic
        fun fastCbrt(x: Float): Float {
            val estimate = Float.fromBits(((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each line is one Newton step for y^3 = x, namely y - (y - x / y^2) / 3, and each
            // step sharpens the starting estimate.
            val refined = estimate - (estimate - x / (estimate * estimate)) * 0.33333334f
            return refined - (refined - x / (refined * refined)) * 0.33333334f
        }
    }
}
