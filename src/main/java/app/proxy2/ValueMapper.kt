/*
 * Single function object where the selector picks one of many small mappings: proxy item fields,
 * JSON builder setup, string trimming and splitting, fade transitions, semantics changes, chapter
 * ids and flags, and request and source conversions. Selectors outside 0 to 28 return Unit.
 */
package app.proxy2

import a3.SemanticsConfig
import a3.SemanticsKeys
import a3.SemanticsScope
import a3.disableAccessibility
import app.proxy.dto.ProxyItem
import kotlinx.serialization.json.JsonBuilder
import repo.map
import v.AnimatedContentScope
import v.ContentTransform
import v.EnterTransitions

/**
 * An anonymous function implementation that replaces multiple lambda classes;
 * this function can be mapped a value to return value.
 */
class ValueMapper(val selector: Int) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(input: Any?) =
    when (selector) {
      0 -> (input as ProxyItem).options
      1 -> (input as ProxyItem).id
      // Turns on lenient parsing and ignores unknown keys; run returns Unit, not the builder.
      2 -> (input as JsonBuilder).run {
          ignoreUnknownKeys = true
          isLenient = true
        }
      3 -> (input as String).trim()
      4 -> (input as String).isNotEmpty()
      // Trims each comma-separated part with selector 6 and drops empty ones with selector 7, so "
      // a, ,b" lazily yields "a" and "b".
      5 -> (input as String).split(',').asSequence().map(ValueMapper(6)).filter(ValueMapper(7) as (Any?) -> Boolean)
      6 -> (input as String).trim()
      7 -> (input as String).isNotEmpty()
      8 ->
        {
          app.browse.ProxyFilterMapper.contentTransform(input as AnimatedContentScope)
        }
      9 -> ContentTransform(EnterTransitions.fadeIn(null, 3), EnterTransitions.fadeOut(null, 3))
      // No-op callback
      10 -> Unit
      11 -> (input as sd.ProxyChapter).id
      12 -> (input as sd.ProxyChapter).id
      // True when the chapter is read or downloaded.
      13 -> (input as sd.ProxyChapter).let { c -> c.read || c.downloaded }
      14 -> (input as sd.ProxyChapter).id
      15 -> (input as sd.ProxyChapter).id
      16 -> true
      17 -> (input as String?).orEmpty()
      18 -> (input as String?).orEmpty()
      // Same as selector 2, but also encodes default values.
      19 -> (input as JsonBuilder).run {
          isLenient = true
          ignoreUnknownKeys = true
          encodeDefaults = true
        }
      20 -> (input as SemanticsScope).disableAccessibility()
      21 ->
        {
          (input as SemanticsConfig).set(SemanticsKeys.flagKey, Unit)
          Unit
        }
      // These four selectors ignore the input and return the same modifier.
      22, 23, 24, 25
      -> u1.Modifier
      26 -> (input as hl.ProxyRequest).map()
      27
      -> (input as pf.ChapterSource).let { source ->
          app.model.serialization.ProxyNamedId().also {
            it.name = source.name
            it.id = source.id
          }
        }
      // True only for positive ids, so 0 or -1 gives false.
      28 -> (input as go.ChapterItem).id > 0L
      else -> Unit
    }
}
