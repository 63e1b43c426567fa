/*
 * Dispatches on the mode fixed at construction, casting the single argument to the type that mode
 * expects and running one small action with the stored context. An argument of the wrong type for
 * the mode raises ClassCastException.
 */
package app.comment

import actions.CommentMeta
import actions.MetaActions
import android.content.Context
import app.account.AccountSecurityScreen
import app.navigation.errorMessage
import app.notify.AutoIconProvider
import eu.kanade.tachiyomi.util.system.LocaleUtils
import loader.LoaderState
import model.ChapterModel
import source.SourceItem
import strings.StringIds

class ActionHandler(
	private val context: Context,
	private val mode: Int
) : Function1<Any?, Any?> {
	/**
	 * Modes 2 and 3 behave the same, and any mode outside 0 to 5 falls to the SourceItem clipboard
	 * branch.
	 */
	override fun invoke(o: Any?): Any? = when (mode) {
		// An empty string copies nothing, and the value is passed both as the clip label argument
		// and as its text.
		0 -> ({ value: String ->
			if (value.length > 0) LocaleUtils.copyToClipboard(
				context, value, value
			)
		}).invoke(o as String)
		1 -> ({ meta: CommentMeta ->
			MetaActions.handle(context, meta)
		}).invoke(o as CommentMeta)
		2 -> ({ chapter: ChapterModel ->
			if (chapter.isSystem) AutoIconProvider.getString(context, StringIds.defaultName) else chapter.name
		}).invoke(o as ChapterModel)
		3 -> ({ ch: ChapterModel ->
			if (ch.isSystem) AutoIconProvider.getString(context, StringIds.defaultName) else ch.name
		}).invoke(o as ChapterModel)
		4 -> ({ msg: String -> AccountSecurityScreen.handle(context, msg) }).invoke(o as String)
		5 -> ({ error: LoaderState ->
			errorMessage(context, error.exception)
		}).invoke(o as LoaderState)
		else -> ({ item: SourceItem ->
			LocaleUtils.copyToClipboard(
				context, item.id.toString(), item.id.toString()
			)
			// Returning Unit explicitly makes this branch yield Unit, not the copy call's result.
			Unit
		}).invoke(o as SourceItem)
	}
}
