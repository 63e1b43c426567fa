/*
 * Supplies the comparator and the composable icon for a ListMode. comparatorFactory's lambda
 * forwards to the compare extension. iconFactory picks a vector and a string resource for the mode
 * and passes both to Icon. Each vector is built only on first use and stored in a static field, so
 * later calls reuse the same object. The when blocks have no else branch, so every ListMode value
 * needs a case in each of them.
 */
package app.settings2

import a0.x_2
import app.account2.getStringRes
import app.coroutines.collate
import app.pin.PinEntry
import b2.c1
import b2.w_2
import app.lambdas.Icon
import h2.e_2
import h2.f_2
import h2.g_2
import i1.Composable
import resources.StringIds

fun comparatorFactory(sortOrder: ListMode): (Pair<PinEntry, Long>, Pair<PinEntry, Long>) -> Int = { x, y -> x.compare(y, sortOrder) }
/**
 * The icon and the label come from two separate when blocks over the same mode, so they must be
 * kept in step.
 */
fun iconFactory(sortOrder: ListMode): @Composable () -> Unit = {
    Icon(
        when(sortOrder) {
            ListMode.ALPHABETICALLY_ASCENDING -> sortByAlphaIcon()
            ListMode.ID_ASCENDING -> numbersIcon()
        }, getStringRes(
        when(sortOrder) {
            ListMode.ALPHABETICALLY_ASCENDING -> StringIds.sortByAlpha
            ListMode.ID_ASCENDING -> StringIds.sortByNumber
        }))
}

// builds the "Outlined.Numbers" vector on first use and keeps it in its shared cache field
private fun numbersIcon(): f_2 {
    // A null cache field means the vector has not been built yet. The built result is written back
    // to the field, so the path steps run only once.
    var icon = a.b_2.w_3
    if (icon == null) {
        val builder = e_2("Outlined.Numbers", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = c1(w_2.b)
        val path = g_2(0)
        path.j(20.5f, 10.0f)
        path.h(21.0f, 8.0f)
        path.g(-4.0f)
        path.i(1.0f, -4.0f)
        path.g(-2.0f)
        path.i(-1.0f, 4.0f)
        path.g(-4.0f)
        path.i(1.0f, -4.0f)
        path.g(-2.0f)
        path.h(9.0f, 8.0f)
        path.f(5.0f)
        path.i(-0.5f, 2.0f)
        path.g(4.0f)
        path.i(-1.0f, 4.0f)
        path.g(-4.0f)
        path.h(3.0f, 16.0f)
        path.g(4.0f)
        path.i(-1.0f, 4.0f)
        path.g(2.0f)
        path.i(1.0f, -4.0f)
        path.g(4.0f)
        path.i(-1.0f, 4.0f)
        path.g(2.0f)
        path.i(1.0f, -4.0f)
        path.g(4.0f)
        path.i(0.5f, -2.0f)
        path.g(-4.0f)
        path.i(1.0f, -4.0f)
        path.f(20.5f)
        path.c()
        path.j(13.5f, 14.0f)
        path.g(-4.0f)
        path.i(1.0f, -4.0f)
        path.g(4.0f)
        path.h(13.5f, 14.0f)
        path.c()
        e_2.a(builder, path.e, 0, fill)
        icon = builder.b()
        a.b_2.w_3 = icon
    }
    return icon
}

// builds the "Outlined.SortByAlpha" vector on first use and keeps it in its shared cache field
private fun sortByAlphaIcon(): f_2 {
    // Uses the same build-once pattern as numbersIcon, with its own cache field.
    var icon = b1.a_2.d
    if (icon == null) {
        val builder = e_2("Outlined.SortByAlpha", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        val fill = c1(w_2.b)
        val path = g_2(0)
        path.j(14.94f, 4.66f)
        path.g(-4.72f)
        path.i(2.36f, -2.36f)
        path.i(2.36f, 2.36f)
        path.c()
        path.j(10.25f, 19.37f)
        path.g(4.66f)
        v.a_2.p(path, -2.33f, 2.33f, -2.33f, -2.33f)
        path.j(6.1f, 6.27f)
        path.h(1.6f, 17.73f)
        path.g(1.84f)
        path.i(0.92f, -2.45f)
        path.g(5.11f)
        path.i(0.92f, 2.45f)
        path.g(1.84f)
        x_2.B(path, 7.74f, 6.27f, 6.1f, 6.27f)
        path.j(4.97f, 13.64f)
        path.i(1.94f, -5.18f)
        z0.a_2.c(path, 1.94f, 5.18f, 4.97f, 13.64f)
        v.a_2.s(path, 15.73f, 16.14f, 6.12f, 1.59f)
        path.g(-8.53f)
        path.p(-1.29f)
        path.i(5.92f, -8.56f)
        path.g(-5.88f)
        path.p(-1.6f)
        path.g(8.3f)
        path.p(1.26f)
        path.i(-5.93f, 8.6f)
        path.c()
        e_2.a(builder, path.e, 0, fill)
        icon = builder.b()
        b1.a_2.d = icon
    }
    return icon
}

/**
 * Enabled entries sort before disabled ones in both modes, and only ties fall to the mode's key.
 * For example, enabled "b" against disabled "a" gives -1. Two enabled names "B" and "a" are
 * compared as "b" and "a" through collate.
 */
fun Pair<PinEntry, Long>.compare(other: Pair<PinEntry, Long>, sortOrder: ListMode): Int {
    return when(sortOrder) {
        ListMode.ALPHABETICALLY_ASCENDING -> {
            if (first.enabled && !other.first.enabled) {
                -1
            } else if (other.first.enabled && !first.enabled) {
                1
            } else {
                collate(first.name.lowercase(), other.first.name.lowercase())
            }
        }
        ListMode.ID_ASCENDING -> {
            if (first.enabled && !other.first.enabled) {
                -1
            } else if (other.first.enabled && !first.enabled) {
                1
            } else {
                // Ties are ordered by the Long in second, lowest first.
                second.compareTo(other.second)
            }
        }
    }
}
