package app.pin

/** A source-pin mode (UnpinnedMode 0, PinnedMode 1, ActualMode 2); Pins holds several of them as or-ed codes. */
abstract class DayItem(@JvmField val code: Int)
