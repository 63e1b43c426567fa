@file:JvmName("ChapterSelectionHelper")

package daldetec

/**
 * The set accepts a null id. Adding an existing id or removing an absent one leaves the set
 * unchanged.
 */
public fun HashSet<Long?>.updateMembership(
    id: Long?,
    shouldBeMember: Boolean,
) {
    if (shouldBeMember) add(id) else remove(id)
}

/**
 * Returns the elements of [input] with the non-null results of [transform] for each pair of
 * neighbours put between them, also before the first and after the last element.
 */
public fun <T : Any> zipWithNeighbors(
    input: ArrayList<T>,
    transform: (current: T?, next: T?) -> T?,
): List<T> {
    // An empty input returns at once without calling transform, so no edge pair is produced.
    if (input.isEmpty()) return emptyList()
    val result = mutableListOf<T>()
    // Starting at -1 makes the first pair (null, first) and the last pair (last, null). For [a, b]
    // the result is t(null,a), a, t(a,b), b, t(b,null), with null results dropped.
    for (i in -1..input.lastIndex) {
        input.getOrNull(i)?.let(result::add)
        transform(input.getOrNull(i), input.getOrNull(i + 1))?.let(result::add)
    }
    return result
}
