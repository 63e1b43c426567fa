/*
 * Holds every argument for one call to e9_2.b and repeats that call each time it is invoked with a
 * composer, ignoring the changed value it receives. The three changedBits fields each go through
 * i1.e_2.M, but only the first has its lowest bit forced on, and defaultBits is passed through
 * untouched.
 */
package app.lambdas

public class ContentLambda(
    public val label: String,
    public val onChange: (String) -> Unit,
    public val modifier: u1.q_2,
    public val enabled: Boolean,
    public val checked: Boolean,
    public val textStyle: c3.r0_2,
    public val leadingIcon: Function2<i1.n_2, Int, Unit>?,
    public val trailingIcon: Function2<i1.n_2, Int, Unit>?,
    public val containerColor: q1.m_2?,
    public val contentColor: q1.m_2?,
    public val borderColor: q1.m_2?,
    public val selected: Boolean,
    public val visualTransformation: i3.m0_2,
    public val keyboardOptions: p0.n1_2,
    public val fieldTextStyle: p0.m1_2,
    public val singleLine: Boolean,
    public val minLines: Int,
    public val maxLines: Int,
    public val shape: b2.a1,
    public val colors: ge_2,
    public val changedBits: Int,
    public val changedBits2: Int,
    public val changedBits3: Int,
    public val defaultBits: Int,
) : Function2<i1.n_2, Int, Unit> {
    override operator fun invoke(
        c: i1.n_2,
        changed: Int,
    ) {
        // The argument order must match e9_2.b exactly, because several neighbours share a type,
        // such as the three q1.m_2 colors, the Boolean flags, and minLines and maxLines, so a swap
        // would still compile.
        e9_2.b(
            label,
            onChange,
            modifier,
            enabled,
            checked,
            textStyle,
            leadingIcon,
            trailingIcon,
            containerColor,
            contentColor,
            borderColor,
            selected,
            visualTransformation,
            keyboardOptions,
            fieldTextStyle,
            singleLine,
            minLines,
            maxLines,
            shape,
            colors,
            c,
            i1.e_2.M(changedBits or 1),
            i1.e_2.M(changedBits2),
            i1.e_2.M(changedBits3),
            defaultBits,
        )
    }
}
