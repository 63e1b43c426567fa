/*
 * Routes a single-argument callback to one of many state changes, picking the target by the
 * integer kind and casting the stored receiver to match. Each call casts both the receiver and the
 * incoming value to the types its branch expects, so a mismatched kind, receiver or value fails
 * with ClassCastException only when invoked. Most branches replace one field of a model's state
 * through copy, either by update or by direct assignment. A few hand the value to the model's own
 * setter or event handler, and one also launches a coroutine. Any kind other than 0 through 28
 * falls to the final preference-store branch.
 */
package app.browse.state

import app.cache.ui.CacheEvent
import app.cache.ui.CacheManagementViewModel
import app.community2.ApplyQueryLambda
import app.community2.BoardModel
import app.community2.BoardScreenModel
import app.community2.SourceFilterData
import app.community2.ThreadDetailModel
import app.community2.ThreadScreenModel
import app.dto.PostTemplateField
import app.filter.ScreenState
import app.library.nav.ChapterSyncHelper
import app.settings.CardElevation
import app.browse.state.SearchScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import eu.kanade.tachiyomi.source.model.FilterList
import injection.PreferenceStoreCompanion
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Function reference carrying a receiver `this` (replaces `this::method` / `recv::method`). */
class ReceiverDispatchFunction(
    private val kind: Int,
    private val receiver: Any,
) : Function1<Any?, Unit> {
    /**
     * Returns nothing; the value is only cast, and in a few branches coerced to Int, before being
     * handed on.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // The value is stored as given, with no coercion, unlike kind 28.
            0 -> (receiver as PreferenceStoreCompanion<Any?>).set(value)
            1 -> {
                val model = receiver as SearchScreenModel
                val q = value as String
                // Any change to the query also clears prefilterError.
                model.mutableState.value = model.mutableState.value.copy(query = q, prefilterError = null)
            }
            2 -> {
                val model = receiver as SearchScreenModel
                val q = value as String
                // Only numeric input of at most six digits is accepted
                if (q.length > 6 || q.any { !it.isDigit() }) return
                // Reached only after the guard: "123456" is stored, "1234567" and "12a" return
                // early with state untouched, and an empty string passes both checks and is
                // stored.
                model.mutableState.value = model.mutableState.value.copy(numericQuery = q, numericQueryError = null)
            }
            3 -> {
                val model = receiver as BoardScreenModel
                val name = value as String
                model.mutableState.update {
                    // The id is derived from the name through slugify, so every rename also
                    // replaces the id.
                    it.copy(
                        id = BoardScreenModel.slugify(name),
                        name = name,
                    )
                }
            }
            4 -> {
                val model = receiver as BoardScreenModel
                // Removal is by position: index 1 on [a, b, c] leaves [a, c], while a negative or
                // too-large index matches nothing and keeps the list unchanged.
                val index = (value as Number).toInt()
                model.mutableState.update { state ->
                    state.copy(templateFields = state.templateFields.filterIndexed { i, _ -> i != index })
                }
            }
            5 -> {
                val model = receiver as BoardScreenModel
                val description = value as String
                model.mutableState.update { it.copy(description = description) }
            }
            6 -> {
                val model = receiver as BoardScreenModel
                val emoji = value as String
                model.mutableState.update { it.copy(emoji = emoji) }
            }
            7 -> {
                val model = receiver as BoardScreenModel
                val slug = value as String
                model.mutableState.update { it.copy(slug = slug) }
            }
            8 -> {
                val model = receiver as BoardScreenModel
                val oc = value as Boolean
                model.mutableState.update { it.copy(isOC = oc) }
            }
            9 -> {
                val model = receiver as BoardScreenModel
                val enabled = value as Boolean
                model.mutableState.update {
                    it.copy(
                        templateEnabled = enabled,
                        templateFields = if (enabled && it.templateFields.isEmpty()) {
                            // Turning the template on with no fields seeds one blank "text" field;
                            // turning it off keeps the existing fields.
                            listOf(PostTemplateField("", "", "text", false, null, emptyList(), null))
                        } else {
                            it.templateFields
                        },
                    )
                }
            }
            10 -> {
                val model = receiver as BoardScreenModel
                val rules = value as String
                model.mutableState.update { it.copy(rules = rules) }
            }
            11 -> {
                val model = receiver as BoardModel
                val name = value as String
                model.mutableState.update { it.copy(name = name) }
            }
            12 -> {
                val model = receiver as BoardModel
                // Same positional removal as kind 4, applied to the BoardModel state.
                val index = (value as Number).toInt()
                model.mutableState.update { state ->
                    state.copy(templateFields = state.templateFields.filterIndexed { i, _ -> i != index })
                }
            }
            13 -> {
                val model = receiver as BoardModel
                val description = value as String
                model.mutableState.update { it.copy(description = description) }
            }
            14 -> {
                val model = receiver as BoardModel
                val emoji = value as String
                model.mutableState.update { it.copy(emoji = emoji) }
            }
            15 -> {
                val model = receiver as BoardModel
                val slug = value as String
                model.mutableState.update { it.copy(slug = slug) }
            }
            16 -> {
                val model = receiver as BoardModel
                val oc = value as Boolean
                model.mutableState.update { it.copy(isOC = oc) }
            }
            17 -> {
                val model = receiver as BoardModel
                val nsfw = value as Boolean
                model.mutableState.update { it.copy(isNSFW = nsfw) }
            }
            18 -> {
                val model = receiver as BoardModel
                val enabled = value as Boolean
                model.mutableState.update {
                    it.copy(
                        templateEnabled = enabled,
                        templateFields = if (enabled && it.templateFields.isEmpty()) {
                            // Mirrors kind 9, but the seeded field comes from
                            // BoardModel.newEmptyItem.
                            listOf(BoardModel.newEmptyItem())
                        } else {
                            it.templateFields
                        },
                    )
                }
            }
            19 -> {
                val model = receiver as BoardModel
                val rules = value as String
                model.mutableState.update { it.copy(rules = rules) }
            }
            20 -> {
                val model = receiver as ThreadScreenModel
                val body = value as String
                model.mutableState.update { it.copy(body = body) }
            }
            21 -> {
                val model = receiver as ThreadDetailModel
                val query = value as String
                model.mutableState.update { it.copy(query = query) }
                // The query is written before the launch. Each call starts a new coroutine in the
                // model's screenModelScope, and nothing here cancels earlier ones.
                model.screenModelScope.launch(block = ApplyQueryLambda(model))
            }
            22 -> {
                val model = receiver as SourceFilterData
                val sortValue = value as String
                // Sort value and sort order (kind 23) are set separately, each leaving the other
                // untouched.
                model.mutableState.update { it.copy(sourceSortValue = sortValue) }
            }
            23 -> {
                val model = receiver as SourceFilterData
                val sortOrder = value as String
                model.mutableState.update { it.copy(sourceSortOrder = sortOrder) }
            }
            24 -> {
                val model = receiver as ChapterSyncHelper
                // The value may be null, and null clears the message.
                val message = value as String?
                model.mutableState.update { it.copy(message = message) }
            }
            25 -> {
                val model = receiver as ScreenState
                // A null query is passed through to setQuery.
                val query = value as String?
                model.setQuery(query)
            }
            26 -> {
                val model = receiver as ScreenState
                val filters = value as FilterList
                // The whole FilterList is handed over in one call, not merged field by field.
                model.setFilters(filters)
            }
            27 -> {
                val vm = receiver as CacheManagementViewModel
                val event = value as CacheEvent
                // Events are forwarded unchanged; handling lives in the view model.
                vm.onEvent(event)
            }
            28 -> {
                val store = receiver as PreferenceStoreCompanion<Any?>
                // Any Number is narrowed with toInt, so 2.7 is stored as 2 and an out-of-range
                // Long wraps.
                val intValue = (value as Number).toInt()
                store.set(intValue)
            }
            else -> {
                val store = receiver as PreferenceStoreCompanion<Any?>
                // Catch-all branch: it expects a CardElevation value, so any other unlisted kind
                // with another value type throws here.
                val enumValue = value as CardElevation
                store.set(enumValue)
            }
        }
    }
}
