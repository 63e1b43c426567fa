/*
 * Zero-argument function that fetches the Injekt instance registered under the ChapterService type
 * token.
 */
package app.flow

import uy.kohesive.injekt.Injekt

object InjectedInstanceLambda : Function0<Any?> {
    override fun invoke(): Any? {
        return Injekt.getInstance<Any>(ChapterTypeReference().type)
    }
}
