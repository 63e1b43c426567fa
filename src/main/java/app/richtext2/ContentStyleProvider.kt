/*
 * Ignores the input text and returns the state's current annotated string paired with t_2.a; both
 * searchLambda branches build the same result.
 */
package app.richtext2

import i3.j0_2
import i3.m0_2
import i3.t_2

/**
 * Replaces any text with the annotated string of [mapDatXpAndLccSearchLambda].
 */
class ContentStyleProvider(
    val mapDatXpAndLccSearchLambda: RichTextState,
    val searchLambda: Int,
) : m0_2 {

    override fun a(text: c3.g_2): j0_2 =
        when (searchLambda) {
            0 -> j0_2(mapDatXpAndLccSearchLambda.annotatedString(), t_2.a)
            else -> j0_2(mapDatXpAndLccSearchLambda.annotatedString(), t_2.a)
        }
}
