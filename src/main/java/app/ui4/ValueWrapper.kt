/*
 * Holds one untyped value that each method casts to the type it needs, so a method only works on a
 * wrapper built around that type. Constructors set the value: kinds 13 and 14 build objects tied
 * to the main looper, any other kind fetches GetExtensionRepos from Injekt, and the other
 * constructors store their argument. The largest method, parseTemplate, is a line-by-line block
 * parser. It moves a Position through the text, updates the builder's constraint state, lets open
 * marker blocks act or close, asks providers to open new blocks, and records spans in a
 * NodeCollector that TreeBuilder turns into a tree. The other methods are small wrappers around
 * parcels, content-info builders, views, zoom state, a text field and a repository query.
 */
package app.ui4

import android.content.ClipData
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import ast.HeaderData
import async.runOn
import blocks.ParagraphBlock
import collect.NodeCollector
import compat.ContentInfoApi
import dto.RepoEntry
import app.errors.CallStateException
import elements.StringType
import extrepo.ExtensionRepoRepository
import extrepo.RepoQuery
import flavour.InviteStats
import handlers.ActionCallback2
import interactor.GetExtensionRepos
import java.io.Serializable
import listing.ListConstraints
import listing.ListTokens
import lookahead.NodeFactory
import lookahead.Position
import lookahead.ProcessorState
import lookahead.TreeBuilder
import markdown.ConstraintsBase
import markers.MarkerBlock
import markers.MarkerBlockProvider
import markers.ProcessingResult
import app.lambdas.ColorLocal
import material.Text2
import material.TextStyleLocal
import model.ExtensionRepo
import photo.ZoomController
import photo.ZoomableView
import productions.NodeSpan
import resources.stringRes
import specs.FixedSpec
import specs.Spec
import specs.SpecProvider
import strings.StringIds
import support.ContentInfoWrapper
import support.LookaheadText
import textfield.DecorationBox
import textfield.TextFieldState
import units.UnitPacking
import units.UnitTypes
import app.util.Presenter
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import views.ContentBuilder
import views.ContentPayload
import zoom.ScaleListener

open class ValueWrapper : DecorationBox, ContentBuilder, SpecProvider {
    /**
     * Its actual type depends on the constructor used; calling a method meant for another type
     * fails with ClassCastException.
     */
    @JvmField
    var value: Any? = null

    constructor(kind: Int) {
        when (kind) {
            13 -> value = Presenter.fromLooper(Looper.getMainLooper())
            14 -> {
                value = Handler(Looper.getMainLooper(), ActionCallback2(this, 2))
            }
            else -> value = Injekt.get<GetExtensionRepos>()
        }
    }

    constructor(o: Any?) {
        value = o
    }

    constructor()

    companion object {
        @JvmField
        var instance: ValueWrapper? = null

        @JvmStatic
        fun collectionItem(selected: Boolean, rowIndex: Int, rowSpan: Int, columnIndex: Int, columnSpan: Int): ValueWrapper {
            return ValueWrapper(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                    rowIndex, rowSpan, columnIndex, columnSpan, false, selected,
                ),
            )
        }
    }

    fun writeByte2(b: Byte) {
        (value as Parcel).writeByte(b)
    }

    constructor(flavour: InviteStats) {
        value = flavour
    }

    /**
     * Delegates to the single-value constructor, so value becomes the builder that build and the
     * three setters below cast back to ContentInfo.Builder.
     */
    constructor(data: ClipData?, source: Int) : this(
        ContentInfoApi.newBuilder(
            data,
            source,
        ),
    )

    override fun build(): ContentPayload =
        ContentPayload(ContentInfoWrapper((value as ContentInfo.Builder).build()))

    override fun setFlags(flags: Int) {
        ContentInfoApi.setFlags(value as ContentInfo.Builder, flags)
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoApi.setExtras(value as ContentInfo.Builder, bundle)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoApi.setLinkUri(value as ContentInfo.Builder, uri)
    }

    /**
     * The index is ignored; every index returns the same spec.
     */
    override fun get(index: Int): Spec = value as FixedSpec

    fun hideKeyboard() {
        (value as View?)?.let {
            val imm =
                it.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    fun zoomBy(scaleFactor: Float, focusX: Float, focusY: Float) {
        val state = value as ZoomController
        // Skips zooming in once the current scale has reached maxScale, but still allows zooming
        // out; for example, at scale 4 with max 4, a factor of 1.2 returns while 0.8 continues.
        if (!(state.currentScale() < state.maxScale) && !(scaleFactor < 1.0f)) {
            return
        }
        val observer = state.scaleObserver
        // The observer is told the zoomer's scale before the matrix below is changed.
        if (observer != null) {
            val scale = (observer.source as ZoomableView).zoomer.scale()
            (observer.listener as ScaleListener).onScaleChanged(scale)
        }
        // Scales about the focus point, then pushes the updated matrix back to the view.
        state.matrix.postScale(scaleFactor, scaleFactor, focusX, focusY)
        state.applyMatrix()
    }

    fun writeFloat2(f: Float) = (value as Parcel).writeFloat(f)

    fun writeSpan(span: Long) {
        // Encodes the unit type as one byte, 0, 1 or 2, and any type not matched here is written
        // as 0.
        val type = UnitPacking.typeOf(span).let {
            when {
                UnitTypes.same(it, 0L) -> 0
                UnitTypes.same(it, 4294967296L) -> 1
                UnitTypes.same(it, 8589934592L) -> 2
                else -> 0
            }
        }
        writeByte2(type.toByte())
        // The float follows only when the type is not the 0 type, so a reader must check the byte
        // before reading a float.
        if (!UnitTypes.same(UnitPacking.typeOf(span), 0L)) {
            writeFloat2(UnitPacking.valueOf(span))
        }
    }

    fun parseTemplate(template: String): HeaderData {
        val TEXT = StringType.ROOT
        // Collects the flat list of productions and tracks the current offset that blocks use for
        // their spans.
        val minecraftLibrary = NodeCollector(12, 0.toByte())
        val builder = (value as InviteStats).processorFactory().create(minecraftLibrary)
        // The start offset is recorded before parsing and becomes the start of the root span
        // appended at the end.
        val lastPosition = minecraftLibrary.currentPosition
        val lookaheadText = LookaheadText()
        lookaheadText.text = template
        lookaheadText.lines = template.split('\n')
        // An empty template has no start position, so the loop never runs and only the root span
        // is produced.
        lookaheadText.start = if (template.isNotEmpty()) {
            Position(lookaheadText, 0, -1, -1).advance(1)
        } else {
            null
        }
        var lineInfo = lookaheadText.start as Position?
        while (lineInfo != null) {
            val contentStart = lineInfo.offset
            minecraftLibrary.currentPosition = contentStart
            val spanInfos = builder.markers
            val lineContentStart = lineInfo.currentLine
            val lineStart = lineInfo.column
            // Column -1 is the start of a line: the new line's constraints come from
            // startConstraints and the state is rebuilt around topConstraints.
            if (lineStart == -1) {
                val style = (builder.startConstraints as ConstraintsBase).applyToNextLine(lineInfo)
                builder.state = ProcessorState(builder.topConstraints, style, spanInfos)
            } else if (lineStart == Presenter.charsEaten(builder.state.nextConstraints, lineContentStart)) {
                val previous = builder.state.nextConstraints
                val style = (previous as ConstraintsBase).addModifier(lineInfo) ?: builder.state.nextConstraints
                builder.state = ProcessorState(previous, style, spanInfos)
            }
            var requiresUncompressed = false
            // Open blocks are only consulted once the position reaches nextInterestingOffset,
            // innermost (last) block first.
            if (contentStart >= builder.nextInterestingOffset) {
                var index = spanInfos.size
                while (index > 0) {
                    index--
                    if (index >= spanInfos.size) continue
                    val spanInfo = spanInfos[index] as MarkerBlock
                    val currentConstraints = builder.state.currentConstraints
                    val spanOffset = spanInfo.nextOffset
                    // A block with a pending result at another offset is cancelled; a block whose
                    // offset has been reached processes the token, unless it is behind and not
                    // interested in this position; anything else passes.
                    val spanAction = if (spanOffset != contentStart && spanInfo.pendingResult != null) {
                        ProcessingResult.CANCEL
                    } else if (spanOffset != -1 && spanOffset <= contentStart) {
                        if (spanOffset < contentStart && !spanInfo.isInterestingOffset(lineInfo)) {
                            ProcessingResult.PASS
                        } else {
                            spanInfo.pendingResult ?: spanInfo.processToken(lineInfo, currentConstraints)
                        }
                    } else {
                        ProcessingResult.PASS
                    }
                    if (spanAction == ProcessingResult.PASS) continue
                    // The children action is applied before the block handles its own action; if
                    // the block accepts it, the block is removed and the state refreshed.
                    builder.applyAction(index, spanAction.childrenAction)
                    if (spanInfo.acceptAction(spanAction.selfAction)) {
                        spanInfos.removeAt(index)
                        builder.refreshState()
                    }
                    // Event action 2 stops the walk, so blocks further out are not consulted for
                    // this position.
                    if (spanAction.eventAction == 2) break
                }
                requiresUncompressed = true
            }
            // New blocks may open only where the current constraints stop consuming the line.
            val newContent = lineStart == Presenter.charsEaten(builder.state.currentConstraints, lineContentStart)
            val contentHandlers = builder.holder
            if (newContent) {
                val lastSpanInfo = spanInfos.lastOrNull() as MarkerBlock?
                if (lastSpanInfo == null || lastSpanInfo.allowsSubBlocks()) {
                    var newSpans: List<*>
                    if (lineStart != -1) {
                        if (lineStart != Presenter.charsEaten(builder.state.currentConstraints, lineContentStart)) {
                            throw CallStateException("", 0)
                        }
                        val providers = builder.providers().iterator()
                        // Providers are tried in order, and the first non-empty list of blocks
                        // wins.
                        do {
                            if (!providers.hasNext()) {
                                // No provider claimed the line: fall back to a paragraph when text follows
                                newSpans = if (lineStart >= Presenter.charsEaten(builder.state.nextConstraints, lineContentStart) &&
                                    (lineInfo.nextLine() != null || lineStart < lineInfo.currentLine.length)
                                ) {
                                    listOf(ParagraphBlock(builder.state.currentConstraints, NodeCollector(contentHandlers), builder.stateInfo))
                                } else {
                                    emptyList<Any>()
                                }
                                break
                            }
                            newSpans = (providers.next() as MarkerBlockProvider)
                                .createMarkerBlocks(lineInfo, contentHandlers, builder.state)
                        } while (newSpans.isEmpty())
                    } else {
                        // At the very start of a line the builder's initial blocks are used
                        // instead of asking providers.
                        newSpans = builder.initialBlocks
                    }
                    // Each new block is pushed and the state refreshed before the next one, so
                    // later blocks see the updated constraints.
                    for (newSpan in newSpans) {
                        spanInfos.add(newSpan as MarkerBlock)
                        builder.refreshState()
                        requiresUncompressed = true
                    }
                }
            }
            if (requiresUncompressed) {
                val lastSpanInfo = spanInfos.lastOrNull() as MarkerBlock?
                var nextOffset = if (lastSpanInfo != null) {
                    if (lastSpanInfo.pendingResult != null) {
                        contentStart + 1
                    } else {
                        if (lastSpanInfo.nextOffset != -1 && lastSpanInfo.nextOffset <= contentStart) {
                            lastSpanInfo.nextOffset = lastSpanInfo.calcNextOffset(lineInfo)
                        }
                        lastSpanInfo.nextOffset
                    }
                } else {
                    lineInfo.nextLineOffset()
                }
                if (nextOffset == -1) {
                    // -1 means there is no further offset, and MAX_VALUE keeps the check above
                    // from matching again.
                    nextOffset = Int.MAX_VALUE
                }
                builder.nextInterestingOffset = nextOffset
            }
            if (lineStart == -1 ||
                lineStart == Presenter.charsEaten(builder.state.currentConstraints, lineContentStart)
            ) {
                // Columns still covered by constraint markers are consumed first; for example, at
                // column 0 with nextConstraints eating 2 characters, eaten is 2 and the loop
                // restarts 2 characters on.
                val eaten = Presenter.charsEaten(builder.state.nextConstraints, lineContentStart) - lineStart
                if (eaten > 0) {
                    // Tokens are emitted only off the line start and when nextConstraints are no
                    // deeper than startConstraints.
                    if (lineStart != -1 &&
                        (builder.state.nextConstraints as ConstraintsBase).depth() <= (builder.startConstraints as ConstraintsBase).depth()
                    ) {
                        val lastSpan = builder.state.nextConstraints
                        when (builder.kind) {
                            // For builder kind 1 on a list constraint with a marker, a '[' after
                            // the marker splits the prefix into a marker span and a MARKER_SPACE
                            // span; without a '[' ordinary constraint tokens are added.
                            1 -> if (lastSpan is ListConstraints && lastSpan.hasMarker) {
                                val firstMarkerStart = lineInfo.column
                                var i = firstMarkerStart
                                val lineText = lineInfo.currentLine
                                // Look for a '[' after the marker
                                while (i < lineText.length && lineText[i] != '[') i++
                                if (i == lineText.length) {
                                    builder.addConstraintTokens(contentHandlers, lineInfo, lastSpan)
                                } else {
                                    val last = (lastSpan as ConstraintsBase).types.lastOrNull()
                                    // The style follows the last constraint character: '>' is a
                                    // quote marker, '.' or ')' an ordered marker, anything else a
                                    // bullet.
                                    val markerStyle = when (last) {
                                        '>' -> StringType.QUOTE_MARKER
                                        '.', ')' -> StringType.ORDERED_MARKER
                                        else -> StringType.BULLET_MARKER
                                    }
                                    val lineOffset = lineInfo.offset
                                    // Converts column indexes to absolute offsets; for example,
                                    // offset 40 at column 2 gives shift 38, so a '[' at column 5
                                    // starts at 43.
                                    val shift = lineOffset - firstMarkerStart
                                    val start = i + shift
                                    // The marker-space span ends where the constraints stop
                                    // consuming, capped at the next line's offset.
                                    val end = Math.min(Presenter.charsEaten(lastSpan, lineText) + shift, lineInfo.nextLineOffset())
                                    contentHandlers.addProductions(
                                        listOf(
                                            NodeSpan(IntRange(lineOffset, start), markerStyle),
                                            NodeSpan(
                                                IntRange(start, end),
                                                ListTokens.MARKER_SPACE,
                                            ),
                                        ),
                                    )
                                }
                            } else {
                                builder.addConstraintTokens(contentHandlers, lineInfo, lastSpan)
                            }
                            else -> builder.addConstraintTokens(contentHandlers, lineInfo, lastSpan)
                        }
                    }
                    lineInfo = lineInfo.advance(eaten)
                    continue
                }
            }
            // With nothing left to consume, the position jumps straight to the next interesting
            // offset; for example, from offset 10 with the next at 25 it advances 15.
            lineInfo = lineInfo.advance(builder.nextInterestingOffset - contentStart)
        }
        // The offset is moved to the end of the template before the final builder action, so
        // whatever that action produces ends at the template length.
        minecraftLibrary.currentPosition = template.length
        builder.applyAction(-1, 3)
        val productions = minecraftLibrary.productions as ArrayList<NodeSpan>
        // The root span covering the whole parsed range is appended last, after every block's
        // productions.
        productions.add(
            NodeSpan(IntRange(lastPosition, minecraftLibrary.currentPosition), TEXT),
        )
        val factory = NodeFactory(this, template)
        // The tree builder turns the flat production list into a HeaderData tree, with node text
        // drawn from the template.
        return TreeBuilder(factory).buildTree(productions)
    }

    fun requestFocusAny() {
        // A null value makes this a no-op.
        val v = (value as View?) ?: return
        // A view in edit mode or one that acts as a text editor takes focus itself; otherwise the
        // focused view in its window is used, then the content root, and if neither exists the
        // method returns.
        val focusTarget = when {
            v.isInEditMode || v.onCheckIsTextEditor() -> {
                v.requestFocus()
                v
            }
            else -> v.rootView.findFocus()
        } ?: v.rootView.findViewById<View>(android.R.id.content) ?: return
        // The task is posted only when the target's window already has focus.
        if (focusTarget.hasWindowFocus()) {
            focusTarget.post(ViewTask(focusTarget, 1))
        }
    }

    @Composable
    override fun Content(content: @Composable () -> Unit) {
        val state = value as TextFieldState
        // The hint is drawn before the field's content and only while the text is empty.
        if (state.currentValue().text.isEmpty()) {
            Text2(
                text = stringRes(StringIds.emptyHint),
                color = ColorLocal.current.hintColor,
                style = TextStyleLocal.current.body,
            )
        }
        content()
    }

    suspend fun loadRepos(): Serializable {
        val source = (value as GetExtensionRepos).repository as ExtensionRepoRepository
        // The query runs on the repository's own context and is then copied into plain entries.
        val repos = runOn(source.context, RepoQuery(source, null)) as Iterable<ExtensionRepo>
        // Uses the exact size when the result is a Collection, otherwise starts with a capacity of
        // 10.
        val list = ArrayList<RepoEntry>(if (repos is Collection<*>) repos.size else 10)
        for (repo in repos) {
            val entry = RepoEntry()
            entry.baseUrl = repo.baseUrl
            entry.name = repo.name
            entry.label = repo.label
            entry.website = repo.website
            entry.signingKeyFingerprint = repo.signingKeyFingerprint
            // The ArrayList returned here is what makes the result Serializable.
            list.add(entry)
        }
        return list
    }
}
