/*
 * Compares strings using the default locale's Collator, which is created lazily on first use.
 */
package app.coroutines

import java.text.Collator

val collator = lazy { Collator.getInstance() }

fun String.collate(other: String): Int = collator.value.compare(this, other)
