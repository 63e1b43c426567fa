package filter

/** A three-way filter choice; community2/IndexedInvokeThunk cycles it by ordinal: CHECKED -> INVERSED -> UNCHECKED. */
enum class TriState { CHECKED, INVERSED, UNCHECKED }
