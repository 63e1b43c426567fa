package app.injection

object FlagCombiner {
    /**
     * Resolved on first access, not when FlagCombiner loads.
     */
    val coreService by lazy(ServiceLookup.coreServiceLookup)
    val extraService by lazy(ServiceLookup.extraServiceLookup)

    // ORs together the values of all flags whose matching selection entry is true
    fun combineFlags(selectedFlags: List<Boolean>, flags: List<MigrationFlag>): Int {
        // zip stops at the shorter list, so unmatched flags are ignored; no selected flags gives
        // 0, e.g. flags 1 and 4 selected give 5.
        return selectedFlags.zip(flags)
            .filter { it.first }
            .map { it.second.flag }
            .reduceOrNull { acc, i -> acc or i } ?: 0
    }
}
