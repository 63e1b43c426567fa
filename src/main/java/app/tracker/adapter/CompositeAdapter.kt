package app.tracker.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import backup.BackupPreference
import backup.BooleanPreferenceValue
import app.model.serialization.FloatPreferenceValue
import app.model.serialization.IntPreferenceValue
import app.model.serialization.LongPreferenceValue
import backup.StringPreferenceValue
import backup.StringSetPreferenceValue
import card.RoundedCard
import collector.EntryCollector
import dbquery.QueryRunner
import emojispan.EmojiSpanCallback
import emojispan.GlyphRasterizer
import emojispan.GlyphSpan
import emojispan.UnprecomputedSpannable
import flavour.TokenHelper
import layout.LayoutItem
import layout.OrderedItemSet
import listnodes.ListItemNode
import listnodes.ListNode
import lookup.LookupResult
import lookup.ResultFactory
import lookupmode.LookupMode
import netcall.ApiCall
import netcall.CallbackExecutorCall
import netcall.ResponseCallAdapter
import nodes.CompositeNode
import nodes.LeafNode
import pathcommands.ArcCommand
import pathcommands.CubicCommand
import pathcommands.FloatParsing
import pathcommands.HorizontalCommand
import pathcommands.LineCommand
import pathcommands.MoveCommand
import pathcommands.PathClose
import pathcommands.QuadCommand
import pathcommands.RelArcCommand
import pathcommands.RelCubicCommand
import pathcommands.RelHorizontalCommand
import pathcommands.RelLineCommand
import pathcommands.RelMoveCommand
import pathcommands.RelQuadCommand
import pathcommands.RelSmoothCubicCommand
import pathcommands.RelSmoothQuadCommand
import pathcommands.RelVerticalCommand
import pathcommands.SmoothCubicCommand
import pathcommands.SmoothQuadCommand
import pathcommands.VerticalCommand
import preference.PreferenceStore
import source.SourceManager
import sqlquery.BoundQuery
import taskexec.WorkTaskExecutor
import tokens.ElementType
import tokens.ElementTypes
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import viewbounds.BoundFlags
import viewbounds.BoundsCallback
import wordbreak.WordBoundaryFinder
import wordbreak.WordBreaker
import work.StartToken
import work.WorkProcessor
import workutil.StopWorkTask
import java.lang.reflect.Type
import java.text.BreakIterator
import java.util.ArrayList
import java.util.Collections
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.concurrent.Executor

/**
 * target and helper hold different objects per constructor; each method casts them to the types it
 * needs, so calling one on an instance built for another use throws ClassCastException.
 */
open class CompositeAdapter constructor() : ResponseCallAdapter, EmojiSpanCallback, WordBoundaryFinder, ResultFactory {
    @JvmField
    var target: Any? = null
    @JvmField
    var helper: Any? = null

    override fun build(): LookupResult {
        // Requires target to be a NamedLookup and helper a String.
        val common: NamedLookup = this.target as NamedLookup
        val type = LookupMode.DEFAULT
        val token = this.helper as String
        return common.lookup(token, type) as LookupResult
    }

    override fun responseType(): Type {
        return target as Type
    }

    constructor(typeface: Any?, paint: Any?) : this() {
        target = typeface
        helper = paint
    }

    constructor(text: String) : this() {
        target = text
        helper = TokenHelper.INSTANCE
    }

    constructor(collector: EntryCollector) : this() {
        helper = ArrayList<Any?>()
        target = collector
    }

    constructor(db: WorkDatabase_Impl, kind: Int) : this() {
        when (kind) {
            7 -> {
                target = db
                // This set compares entries by reference, not equals.
                helper = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
            }
            else -> {
                target = db
                // insertPreference inserts through this adapter.
                helper = EntityAdapter(db, 1)
            }
        }
    }

    constructor(processor: WorkProcessor, workTaskExecutor: WorkTaskExecutor) : this() {
        target = processor
        helper = workTaskExecutor
    }

    constructor(kind: Int) : this() {
        when (kind) {
            12 -> {
                target = NodeSet(12)
                helper = NodeSet(12)
            }
            13 -> {
                // Both are resolved once, when the instance is built.
                val sourceManager = Injekt.get<SourceManager>()
                val preferenceStore = Injekt.get<PreferenceStore>()
                target = sourceManager
                helper = preferenceStore
            }
            // buffer for the numbers of one path command
            else -> helper = FloatArray(64)
        }
    }

    constructor(callback: BoundsCallback) : this() {
        target = callback
        val boundFlags = BoundFlags()
        boundFlags.flags = 0
        helper = boundFlags
    }

    override fun getResult(): Any? {
        return target as UnprecomputedSpannable?
    }

    override fun handleEmoji(
        text: CharSequence,
        start: Int,
        end: Int,
        rasterizer: GlyphRasterizer,
    ): Boolean {
        // When the 4 flag is set in cacheFlags, no span is added but true is still returned.
        if ((rasterizer.cacheFlags and 4) > 0) {
            return true
        }
        // The spannable is created on the first emoji that needs a span, so getResult stays null
        // when none did; a Spannable text is passed in directly, any other goes through
        // SpannableString.
        if (target == null) {
            target =
                UnprecomputedSpannable(if (text is Spannable) text else SpannableString(text))
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        val inputContentSpan = GlyphSpan(rasterizer)
        (target as UnprecomputedSpannable).setSpan(
            inputContentSpan, start, end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return true
    }

    // Without an executor the call is returned as it is
    override fun adapt(layoutListener: ApiCall): Any {
        val executor = helper as Executor? ?: return layoutListener
        return CallbackExecutorCall(executor, layoutListener)
    }

    /**
     * Returns the first break after offset that sits on a non-whitespace char, or -1 at the text
     * end or when no break follows.
     */
    override fun nextWordStart(offset: Int): Int {
        var offset = offset
        while (true) {
            val breaker = helper as WordBreaker
            breaker.checkOffset(offset)
            offset = (breaker.breakIterator as BreakIterator).following(offset)
            if (offset == -1) return -1
            val text = target as CharSequence
            if (offset == text.length) return -1
            if (!Character.isWhitespace(text[offset])) return offset
        }
    }

    /**
     * Returns the nearest break before offset whose preceding char is not whitespace; reaching
     * offset 0 gives -1.
     */
    override fun previousWordEnd(offset: Int): Int {
        var offset = offset
        while (true) {
            val breaker = helper as WordBreaker
            breaker.checkOffset(offset)
            offset = (breaker.breakIterator as BreakIterator).preceding(offset)
            if (offset == -1) return -1
            if (offset == 0) return -1

            if (!Character.isWhitespace((target as CharSequence)[offset - 1])) return offset
        }
    }

    /**
     * Returns the nearest break before offset that starts on a non-whitespace char, or -1.
     */
    override fun previousWordStart(offset: Int): Int {
        var offset = offset
        while (true) {
            val breaker = helper as WordBreaker
            breaker.checkOffset(offset)
            offset = (breaker.breakIterator as BreakIterator).preceding(offset)
            if (offset == -1) return -1

            if (!Character.isWhitespace((target as CharSequence)[offset])) return offset
        }
    }

    /**
     * Returns the next break after offset whose preceding char is not whitespace, or -1.
     */
    override fun nextWordEnd(offset: Int): Int {
        var offset = offset
        while (true) {
            val breaker = helper as WordBreaker
            breaker.checkOffset(offset)
            offset = (breaker.breakIterator as BreakIterator).following(offset)
            if (offset == -1) return -1

            if (!Character.isWhitespace((target as CharSequence)[offset - 1])) return offset
        }
    }

    fun stopWork(workSpecId: StartToken, reason: Int) {
        val processor = this.target as WorkProcessor
        val stopWorkRunnable = StopWorkTask(processor, workSpecId, false, reason)
        val workTaskExecutor: WorkTaskExecutor = helper as WorkTaskExecutor
        workTaskExecutor.execute(stopWorkRunnable)
    }

    fun add(transition: LayoutItem, isButtonVisible: Boolean) {
        val redoStack = helper as NodeSet
        val undoStack = target as NodeSet
        // When visible, the item goes into both sets; otherwise only into the helper set, and only
        // if the target set does not hold it.
        if (isButtonVisible) {
            undoStack.add(transition)
            redoStack.add(transition)
            return
        }
        if (!(undoStack.items as OrderedItemSet).contains(transition)) redoStack.add(transition)
    }

    fun contains(
        transition: LayoutItem,
        isButtonVisible: Boolean
    ): Boolean {
        // When visible, only the target set counts.
        val inUndoStack = ((target as NodeSet).items as OrderedItemSet).contains(transition)
        if (isButtonVisible) return inUndoStack
        return inUndoStack || ((helper as NodeSet).items as OrderedItemSet).contains(transition)
    }

    /**
     * True while either set holds an item.
     */
    fun isNotEmpty(): Boolean {
        val redoStack = helper as NodeSet
        val undoStack = target as NodeSet
        return !((redoStack.items as OrderedItemSet).isEmpty() && (undoStack.items as OrderedItemSet).isEmpty())
    }

    // White space is split into separate nodes at every line break
    fun createLeafNodes(type: ElementType, start: Int, end: Int): List<Any?> {
        val whiteSpace = ElementTypes.WHITE_SPACE
        if (type == whiteSpace) {
            val children = ArrayList<Any?>()
            var paraStart = start
            while (paraStart < end) {
                val text = target as String
                var paraEnd = -1
                run {
                    val maxIndex = end - 1

                    if (paraStart <= maxIndex) {
                        var idx = paraStart
                        while (true) {
                            if (text[idx] == '\n') {
                                paraEnd = idx
                                return@run
                            }
                            if (idx == maxIndex) return@run
                            idx++
                        }
                    }
                }
                // With no line break left in the range, the remainder is added after the loop.
                if (paraEnd == -1) break

                if (paraEnd > paraStart) children.add(LeafNode(whiteSpace, paraStart, paraEnd))
                paraStart = paraEnd + 1
                // Whitespace " \n\n  " over 0..5 gives WHITE_SPACE 0..1, EOL 1..2, EOL 2..3,
                // WHITE_SPACE 3..5; each EOL covers just its '\n' and no empty white-space node is
                // made.
                children.add(LeafNode(ElementTypes.EOL, paraEnd, paraStart))
            }
            if (end > paraStart)
                children.add(LeafNode(whiteSpace, paraStart, end))
            return children
        }
        // Any other type becomes one leaf for the whole range.
        return listOf(LeafNode(type, start, end, 0))
    }

    fun createCompositeNode(type: ElementType, children: ArrayList<Any?>): CompositeNode {
        return if (type == ElementTypes.UNORDERED_LIST || type == ElementTypes.ORDERED_LIST) ListNode(
            type,
            children
        )
        else if (type == ElementTypes.LIST_ITEM) ListItemNode(
            children,
            ElementTypes.LIST_ITEM
        )
        else CompositeNode(children, type)
    }

    fun getLongValue(key: String): Long? {
        val _tmpSql = "SELECT long_value FROM Preference where `key`=?"
        val _statement = BoundQuery.acquire(1, _tmpSql)
        _statement.bindString(1, key)
        val db: WorkDatabase = target as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        val _cursor = QueryRunner.query(db, _statement, false)
        try {
            // Null both when no row has the key and when its long_value is NULL.
            val _result = if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) null else _cursor.getLong(0)
            } else {
                null
            }
            return _result
        } finally {
            // Cursor and statement are released whether the read returns or throws.
            _cursor.close()
            _statement.release()
        }
    }

    fun insertPreference(preference: PreferenceRecord) {
        val db: WorkDatabase = target as WorkDatabase_Impl
        db.assertNotSuspendingTransaction()
        // The insert is committed only if setTransactionSuccessful is reached; when it throws,
        // endTransaction rolls it back.
        db.beginTransaction()
        try {
            (helper as EntityAdapter).insert(preference)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int) {
        (helper as RoundedCard).run {
            // outlineRect keeps the values as passed; the padding adds the card's offset per side,
            // so left 4 with offset.left 2 pads by 6.
            outlineRect.set(left, top, right, bottom)
            RoundedCard.applyPadding(
                this,
                left + offset.left,
                top + offset.top,
                right + offset.right,
                bottom + offset.bottom
            )
        }
    }

    // Returns the first child matching the preferred flags, else the last one matching the acceptable flags
    fun findViewWithinBounds(
        center: Int,
        endExclusive: Int,
        beforeRangeCompleteEdge: Int,
        earlyEdge: Int
    ): View? {
        val lm = target as BoundsCallback
        val viewMin = lm.getParentStart()
        val viewMax = lm.getParentEnd()
        // Walks from center toward endExclusive in either direction; center is checked,
        // endExclusive is not.
        val step = if (endExclusive > center) 1 else -1
        var beyondBoundsItem: View? = null
        var index = center
        while (index != endExclusive) {
            val child = lm.getChildAt(index)
            val viewStart = lm.getChildStart(child)
            val viewEnd = lm.getChildEnd(child)
            // One BoundFlags is reused for every child and call, so bounds and flags are set
            // before each boundsMatch.
            val boundFlags = helper as BoundFlags
            boundFlags.parentStart = viewMin
            boundFlags.parentEnd = viewMax
            boundFlags.childStart = viewStart
            boundFlags.childEnd = viewEnd
            // A flags value of 0 disables that test.
            if (beforeRangeCompleteEdge != 0) {
                boundFlags.flags = beforeRangeCompleteEdge
                if (boundFlags.boundsMatch())
                    // A preferred match returns at once; an acceptable match only replaces the
                    // earlier one, so the last on the walk wins.
                    return child
            }
            if (earlyEdge != 0) {
                boundFlags.flags = earlyEdge
                if (boundFlags.boundsMatch())
                    beyondBoundsItem = child
            }
            index += step
        }
        return beyondBoundsItem
    }

    fun isViewWithinBounds(child: View): Boolean {
        val lm = (target as BoundsCallback)
        val viewMin = lm.getParentStart()
        val viewMax = lm.getParentEnd()
        val viewStart = lm.getChildStart(child)
        val viewEnd = lm.getChildEnd(child)
        val e = helper as BoundFlags
        e.parentStart = viewMin
        e.parentEnd = viewMax
        e.childStart = viewStart
        e.childEnd = viewEnd
        e.flags = 24579
        return e.boundsMatch()
    }

    // Parses SVG path data into path commands
    fun parsePathData(pathData: String, commands: ArrayList<Any>) {
        // Leading and trailing chars up to ' ', control chars included, are trimmed before
        // parsing.
        var end = pathData.length
        var index = 0
        while (index < end && pathData[index] <= ' ') index++
        while (end > index && pathData[end - 1] <= ' ') end--
        var count = 0
        while (index < end) {
            var next: Int
            var command: Char
            // Find the next command letter; 'e' and 'E' belong to exponents
            while (true) {
                next = index + 1
                command = pathData[index]
                val lower = command.code or 0x20
                // code or 0x20 folds ASCII capitals to lower case and the product is at most 0
                // only for 'a'..'z', so any letter but e/E starts a command; every other char
                // before it is skipped.
                if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                    break
                }
                // If the text ends without another letter, index moves to the end and the outer
                // loop stops.
                if (next >= end) {
                    command = '\u0000'
                    break
                }
                index = next
            }
            if (command == '\u0000') {
                index = next
                continue
            }
            // Only close takes no numbers; every other command reads numbers until one fails to
            // parse or the text ends.
            if ((command.code or 0x20) != 'z'.code) {
                count = 0
                while (true) {
                    // Whitespace before each number is skipped; commas after it are skipped below.
                    if (next < end && pathData[next] <= ' ') {
                        next++
                        continue
                    }
                    val start = next
                    var numberEnd = start
                    val number: Float = run parse@{
                        if (start == end) {
                            numberEnd = start
                            return@parse Float.NaN
                        }
                        var ch = pathData[start]
                        val negative = ch == '-'
                        val digitsStart = if (negative) start + 1 else start
                        if (negative) {
                            if (digitsStart == end) {
                                numberEnd = digitsStart
                                return@parse Float.NaN
                            }
                            ch = pathData[digitsStart]
                            if (ch !in '0'..'9' && ch != '.') {
                                numberEnd = digitsStart
                                return@parse Float.NaN
                            }
                        }
                        val textLength = pathData.length
                        var intEnd = digitsStart
                        var mantissa = 0L
                        while (intEnd != end && ch in '0'..'9') {
                            mantissa = mantissa * 10L + (ch - '0')
                            intEnd++
                            ch = if (intEnd < textLength) pathData[intEnd] else '\u0000'
                        }
                        var digitCount = intEnd - digitsStart
                        val fractionStart: Int
                        var fractionEnd: Int
                        var exponent: Int
                        if (intEnd != end && ch == '.') {
                            fractionStart = intEnd + 1
                            fractionEnd = fractionStart
                            // four fraction digits at a time
                            while (end - fractionEnd >= 4) {
                                // Packs the next four UTF-16 chars into one long, the first char
                                // in the lowest 16 bits, so one test covers all four.
                                val chunk = (pathData[fractionEnd + 1].code.toLong() shl 16) or
                                    pathData[fractionEnd].code.toLong() or
                                    (pathData[fractionEnd + 2].code.toLong() shl 32) or
                                    (pathData[fractionEnd + 3].code.toLong() shl 48)
                                val shifted = chunk - 13511005043687472L
                                // The loop relies on fourDigits being -1 when any of the four
                                // chars is not a digit, and otherwise being their four-digit
                                // value, added as mantissa * 10000 + fourDigits.
                                val fourDigits =
                                    if ((((chunk + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                                        -1
                                    } else {
                                        ((shifted * 281475406208040961L) ushr 48).toInt()
                                    }
                                // A non-digit among the four ends the block step and the
                                // single-digit loop below reads the rest: standalone "1.23456"
                                // takes "2345" here and "6" below.
                                if (fourDigits < 0) break
                                mantissa = mantissa * 10000L + fourDigits
                                fractionEnd += 4
                            }
                            var fractionChar = if (fractionEnd < textLength) pathData[fractionEnd] else '\u0000'
                            while (fractionEnd != end && fractionChar in '0'..'9') {
                                mantissa = mantissa * 10L + (fractionChar - '0')
                                fractionEnd++
                                fractionChar = if (fractionEnd < textLength) pathData[fractionEnd] else '\u0000'
                            }
                            // The exponent is minus the number of fraction digits, and digitCount
                            // then counts integer plus fraction digits: "12.345" gives mantissa
                            // 12345, exponent -3, digitCount 5.
                            exponent = fractionStart - fractionEnd
                            digitCount -= exponent
                            ch = fractionChar
                        } else {
                            fractionStart = intEnd
                            fractionEnd = intEnd
                            exponent = 0
                        }
                        if (digitCount == 0) {
                            numberEnd = fractionEnd
                            return@parse Float.NaN
                        }
                        val exponentValue: Int
                        if ((ch.code or 0x20) == 'e'.code) {
                            numberEnd = fractionEnd + 1
                            val signChar = if (numberEnd < textLength) pathData[numberEnd] else '\u0000'
                            val exponentNegative = signChar == '-'
                            if (exponentNegative || signChar == '+') {
                                numberEnd = fractionEnd + 2
                            }
                            var expChar = pathData[numberEnd]
                            var value = 0
                            while (numberEnd != end && expChar in '0'..'9') {
                                // Exponent digits stop adding once the value reaches 1024, so
                                // "1e99999" cannot overflow the Int, while every digit is still
                                // consumed.
                                if (value < 1024) {
                                    value = value * 10 + (expChar - '0')
                                }
                                numberEnd++
                                expChar = if (numberEnd < textLength) pathData[numberEnd] else '\u0000'
                            }
                            if (exponentNegative) {
                                value = -value
                            }
                            exponentValue = value
                            exponent += exponentValue
                        } else {
                            numberEnd = fractionEnd
                            exponentValue = 0
                        }
                        // More than 19 digits overflow the mantissa: parse only the leading digits again
                        var tooManyDigits = false
                        // Leading zeros and the point do not count toward the 19 digits.
                        if (digitCount > 19) {
                            var zeroChar = pathData[digitsStart]
                            var zeroIndex = digitsStart
                            while (numberEnd != end && (zeroChar == '0' || zeroChar == '.')) {
                                if (zeroChar == '0') {
                                    digitCount--
                                }
                                zeroIndex++
                                zeroChar = if (zeroIndex < textLength) pathData[zeroIndex] else '\u0000'
                            }
                            if (digitCount > 19) {
                                var digitChar = pathData[digitsStart]
                                var digitIndex = digitsStart
                                mantissa = 0L
                                // Rereads digits only until the mantissa reaches 10^18, so at most
                                // 19 are kept; the exponent then accounts for the positions that
                                // were dropped.
                                while (digitIndex != intEnd &&
                                    java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0
                                ) {
                                    mantissa = mantissa * 10L + (digitChar - '0')
                                    digitIndex++
                                    digitChar = if (digitIndex < textLength) pathData[digitIndex] else '\u0000'
                                }
                                if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                    exponent = intEnd - digitIndex + exponentValue
                                } else {
                                    var fractionDigit = pathData[fractionStart]
                                    var fractionIndex = fractionStart
                                    while (fractionIndex != fractionEnd &&
                                        java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0
                                    ) {
                                        mantissa = mantissa * 10L + (fractionDigit - '0')
                                        fractionIndex++
                                        fractionDigit =
                                            if (fractionIndex < textLength) pathData[fractionIndex] else '\u0000'
                                    }
                                    exponent = fractionStart - fractionIndex + exponentValue
                                }
                                // A truncated mantissa is not exact, so it is kept out of the
                                // plain float arithmetic below.
                                tooManyDigits = true
                            }
                        }
                        // A mantissa of at most 2^24 converts to float exactly, and the result
                        // takes one multiply or divide by POWERS_OF_TEN[0..10]: "12.345" becomes
                        // 12345f / POWERS_OF_TEN[3].
                        if (-10 <= exponent && exponent < 11 && !tooManyDigits &&
                            java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0
                        ) {
                            // small mantissa and power of ten: plain float arithmetic
                            var result = mantissa.toFloat()
                            val powersOfTen = FloatParsing.POWERS_OF_TEN
                            result = if (exponent < 0) {
                                result / powersOfTen[-exponent]
                            } else {
                                result * powersOfTen[exponent]
                            }
                            return@parse if (negative) -result else result
                        }
                        // A zero mantissa with an exponent outside the small range, such as
                        // "-0e50", keeps its sign.
                        if (mantissa == 0L) {
                            return@parse if (negative) -0.0f else 0.0f
                        }
                        // Exponents outside -126..127 go straight to String.toFloat.
                        if (-126 <= exponent && exponent < 128) {
                            val factor = FloatParsing.POWER_TABLE[exponent + 325]
                            val leadingZeros = mantissa.countLeadingZeroBits()
                            val shifted = mantissa shl leadingZeros
                            val shiftedLow = shifted and 0xffffffffL
                            val shiftedHigh = shifted ushr 32
                            val factorLow = factor and 0xffffffffL
                            val factorHigh = factor ushr 32
                            val cross = factorHigh * shiftedLow
                            val product = shiftedHigh * factorHigh +
                                ((shiftedHigh * factorLow + ((shiftedLow * factorLow) ushr 32) +
                                    (cross and 0xffffffffL)) ushr 32) +
                                (cross ushr 32)
                            val upperBit = (product ushr 63).toInt()
                            val upper = product ushr (upperBit + 9)
                            var shift = leadingZeros + (upperBit xor 1)
                            val lowBits = product and 0x1ffL
                            // Two patterns of the low product bits leave rounding undecided; those
                            // fall through to String.toFloat.
                            if (lowBits != 511L && (lowBits != 0L || (upper and 3L) != 1L)) {
                                var rounded = (upper + 1L) ushr 1
                                // Rounding up can carry into a new top bit; the value is then set
                                // to the next power of two and the shift reduced by one.
                                if (rounded >= 9007199254740992L) {
                                    shift--
                                    rounded = 4503599627370496L
                                }
                                val fraction = rounded and 0x10000000000000L.inv()
                                val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - shift
                                // Only exponents in the normal double range 1..2046 are built from
                                // bits; zero, subnormal and infinite results are left to
                                // String.toFloat.
                                if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                    val bits = (biasedExponent shl 52) or fraction
                                    val sign = if (negative) Long.MIN_VALUE else 0L
                                    // The value is assembled as a double and narrowed to float
                                    // last.
                                    return@parse Double.fromBits(bits or sign).toFloat()
                                }
                            }
                        }
                        // Covers every case the fast paths leave open, parsing exactly the chars
                        // start until numberEnd.
                        pathData.substring(start, numberEnd).toFloat()
                    }
                    // On NaN, numberEnd does not pass the next command letter, so in "M1 2L3 4"
                    // index lands on 'L'.
                    next = numberEnd
                    if (!number.isNaN()) {
                        val data = helper as FloatArray
                        // The buffer doubles when full, so data[count] stays in bounds; 64 numbers
                        // grow it to 128, and the larger array replaces helper for later commands.
                        data[count] = number
                        count++
                        if (count >= data.size) {
                            val grown = FloatArray(count * 2)
                            helper = grown
                            data.copyInto(grown, 0, 0, data.size)
                        }
                    }
                    // A run of commas counts as one separator, so "1,,2" reads as 1 and 2.
                    while (next < end && pathData[next] == ',') next++
                    if (next >= end || number.isNaN()) {
                        break
                    }
                }
            }
            index = next
            val args = helper as FloatArray
            // "M10,20 30 40z" gives count 4 for M, so MoveCommand(10, 20), LineCommand(30, 40),
            // then PathClose. A letter with no case here, such as 'x', throws
            // IllegalArgumentException.
            when (command) {
                'z', 'Z' -> commands.add(PathClose.INSTANCE)
                'm' -> {
                    // Pairs after the first become line commands; with fewer than two numbers
                    // nothing is added.
                    val last = count - 2
                    if (last >= 0) {
                        commands.add(RelMoveCommand(args[0], args[1]))
                        for (k in 2..last step 2) {
                            commands.add(RelLineCommand(args[k], args[k + 1]))
                        }
                    }
                }
                'M' -> {
                    val last = count - 2
                    if (last >= 0) {
                        commands.add(MoveCommand(args[0], args[1]))
                        for (k in 2..last step 2) {
                            commands.add(LineCommand(args[k], args[k + 1]))
                        }
                    }
                }
                'l' -> for (k in 0..count - 2 step 2) {
                    // Numbers left over after the last full group are ignored: "L1 2 3" gives one
                    // LineCommand, and a count below the group size gives an empty range.
                    commands.add(RelLineCommand(args[k], args[k + 1]))
                }
                'L' -> for (k in 0..count - 2 step 2) {
                    commands.add(LineCommand(args[k], args[k + 1]))
                }
                'h' -> for (k in 0 until count) {
                    commands.add(RelHorizontalCommand(args[k]))
                }
                'H' -> for (k in 0 until count) {
                    commands.add(HorizontalCommand(args[k]))
                }
                'v' -> for (k in 0 until count) {
                    commands.add(RelVerticalCommand(args[k]))
                }
                'V' -> for (k in 0 until count) {
                    commands.add(VerticalCommand(args[k]))
                }
                'c' -> for (k in 0..count - 6 step 6) {
                    commands.add(
                        RelCubicCommand(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5])
                    )
                }
                'C' -> for (k in 0..count - 6 step 6) {
                    commands.add(
                        CubicCommand(args[k], args[k + 1], args[k + 2], args[k + 3], args[k + 4], args[k + 5])
                    )
                }
                's' -> for (k in 0..count - 4 step 4) {
                    commands.add(RelSmoothCubicCommand(args[k], args[k + 1], args[k + 2], args[k + 3]))
                }
                'S' -> for (k in 0..count - 4 step 4) {
                    commands.add(SmoothCubicCommand(args[k], args[k + 1], args[k + 2], args[k + 3]))
                }
                'q' -> for (k in 0..count - 4 step 4) {
                    commands.add(RelQuadCommand(args[k], args[k + 1], args[k + 2], args[k + 3]))
                }
                'Q' -> for (k in 0..count - 4 step 4) {
                    commands.add(QuadCommand(args[k], args[k + 1], args[k + 2], args[k + 3]))
                }
                't' -> for (k in 0..count - 2 step 2) {
                    commands.add(RelSmoothQuadCommand(args[k], args[k + 1]))
                }
                'T' -> for (k in 0..count - 2 step 2) {
                    commands.add(SmoothQuadCommand(args[k], args[k + 1]))
                }
                'a' -> for (k in 0..count - 7 step 7) {
                    // Float.compare equals 0 only for 0.0f, so any other value, -0.0f included,
                    // sets an arc flag.
                    commands.add(
                        RelArcCommand(
                            args[k], args[k + 1], args[k + 2],
                            java.lang.Float.compare(args[k + 3], 0.0f) != 0,
                            java.lang.Float.compare(args[k + 4], 0.0f) != 0,
                            args[k + 5], args[k + 6]
                        )
                    )
                }
                'A' -> for (k in 0..count - 7 step 7) {
                    commands.add(
                        ArcCommand(
                            args[k], args[k + 1], args[k + 2],
                            java.lang.Float.compare(args[k + 3], 0.0f) != 0,
                            java.lang.Float.compare(args[k + 4], 0.0f) != 0,
                            args[k + 5], args[k + 6]
                        )
                    )
                }
                else -> throw IllegalArgumentException("Unknown command for: $command")
            }
        }
    }

    companion object {
        // Drops app state keys and keeps the value types that can be backed up
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun toBackupPreferences(map: Map<String, *>): ArrayList<BackupPreference> {
            // LinkedHashMap keeps the input map's iteration order.
            val filtered = LinkedHashMap<String, Any?>()
            for ((key, value) in map) {
                if (!key.startsWith("__APP_STATE_")) {
                    filtered[key] = value
                }
            }
            val list = ArrayList<BackupPreference>()
            for ((key, value) in filtered) {
                // Double and any type not listed are dropped, not converted.
                val preference = when (value) {
                    is Int -> BackupPreference(key, IntPreferenceValue(value))
                    is Long -> BackupPreference(key, LongPreferenceValue(value))
                    is Float -> BackupPreference(key, FloatPreferenceValue(value))
                    is String -> BackupPreference(key, StringPreferenceValue(value))
                    is Boolean -> BackupPreference(key, BooleanPreferenceValue(value))
                    is Set<*> -> (value as? Set<String>)?.let { BackupPreference(key, StringSetPreferenceValue(it)) }
                    else -> null
                }
                if (preference != null) {
                    list.add(preference)
                }
            }
            return list
        }

        @JvmStatic
        fun filterPrivatePreferences(
            list: ArrayList<BackupPreference>,
            includePrivate: Boolean
        ): List<BackupPreference> {
            // Returns the same list instance, not a copy, when private keys are included.
            if (includePrivate) {
                return list
            }
            val filtered = ArrayList<BackupPreference>()
            for (preference in list) {
                // Keys starting "__PRIVATE_" are left out.
                if (!preference.key.startsWith("__PRIVATE_")) {
                    filtered.add(preference)
                }
            }
            return filtered
        }
    }
}
