/*
 * Adapts one argument to one of three calls picked by mode, using the primary, condition and
 * secondary values captured at construction. Mode 0 passes a LibraryManga on either by id or
 * whole. Mode 1 forwards to TabContent.content, and every other mode forwards to
 * MaterialMotionKt.b. An argument of the wrong type fails with ClassCastException at the casts.
 */
package app.book.ui

import cafe.adriel.voyager.navigator.Navigator
import i1.e1_2
import library.LibraryManga
import navigation.TabContent
import soup.compose.material.motion.MaterialMotionKt

/**
 * Single-argument callback whose behaviour is chosen by [mode].
 */
class ActionLambda2 : (Any?) -> Any? {
    val mode: Int
    val primary: Any?
    val condition: Boolean
    val secondary: Any?

    constructor(
        primary: Any?,
        condition: Boolean,
        secondary: Any?,
        mode: Int,
    ) {
        this.mode = mode
        this.primary = primary
        this.condition = condition
        this.secondary = secondary
    }

    /**
     * Fixes mode 0, so the id callback goes in primary and the whole-manga callback goes in
     * secondary.
     */
    constructor(
        onMangaId: (Long?) -> Unit,
        onManga: (LibraryManga) -> Unit,
        isSourcePreferred: Boolean,
    ) {
        this.mode = 0
        this.condition = isSourcePreferred
        this.primary = onMangaId
        this.secondary = onManga
    }

    override fun invoke(
        arg: Any?,
    ): Any? {
        when (this.mode) {
            0 -> {
                val manga = arg as LibraryManga
                // When true, only manga.manga.id is passed on, and that id may be null.
                if (this.condition) {
                    val id: Long? = manga.manga.id
                    (this.primary as Function1<Any?, *>).invoke(id)
                } else {
                    (this.secondary as Function1<Any?, *>).invoke(manga)
                }
                return Unit
            }
            1 -> {
                return TabContent.content(this.primary as Int?, this.condition, this.secondary as Navigator, arg as i0.s_2)
            }
            else -> {
                return MaterialMotionKt.b(this.primary as Function1<*, *>, this.condition, this.secondary as e1_2, arg as v.k)
            }
        }
    }
}
