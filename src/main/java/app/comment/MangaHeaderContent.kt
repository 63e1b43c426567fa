/*
 * Composable content for the page at the given index. It emits a vertically padded, scrollable
 * column node and fills it with the filter, sort or display tab for the manga. The node is created
 * on insertion or reused otherwise. Its measure policy, composition locals, key hash and modifier
 * are then set through Updater, and end(true) closes it. A null manga gives every tab disabled,
 * false or zero defaults.
 */
package app.comment

import androidx.compose.foundation.layout.PaddingKt
import filter.DownloadRef
import app.manga.mapping.getTriStateFilter
import composition.CompositionHelpers
import dimens.Dimens
import measure.Arrangements
import measure.ColumnPolicy
import node.NodeOps
import remote.Manga
import runtime.Composer
import runtime.ComposerImpl
import runtime.Updater
import scroll.Scroll
import ui.Alignments
import ui.Modifier
import ui.ModifierMaterializer

class MangaHeaderContent(private val manga: Manga?, private val onStatusClick: (DownloadRef?) -> Unit?, private val onGenreClick: (String) -> Unit?, private val onTrackClick: (String) -> Unit?, private val isLoading: Boolean, private val onRefresh: (() -> Unit)?, private val onSourceClick: ((String) -> Unit)?, private val onDownloadClick: ((DownloadRef?) -> Unit)?, private val isCompact: Boolean) : Function3<Int, Composer?, Int, Unit> {
	override fun invoke(index: Int, composer: Composer?, changed2: Int) {
		// The scroll state is remembered through the composer, so the scroll position survives
		// recomposition.
		val modifier = Scroll.scroll(PaddingKt.padding(Modifier.Empty, 0.0f, Dimens.verticalPadding, 1), Scroll.rememberScrollState(composer))
		val measurePolicy = ColumnPolicy.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
		val composerImpl = composer as ComposerImpl
		val keyHash = composerImpl.compoundKeyHash
		val locals = composerImpl.currentCompositionLocalMap()
		val materialized = ModifierMaterializer.materialize(composer, modifier)
		val factory = NodeOps.factory
		// Emits the column node that hosts the page content
		composerImpl.startReusableNode()
		// inserting is true when this node is composed for the first time, so a new node is built
		// from factory; otherwise the existing node is reused.
		if (composerImpl.inserting) {
			composerImpl.createNode(factory)
		} else {
			composerImpl.useNode()
		}
		Updater.set(composer, measurePolicy, NodeOps.setMeasurePolicy)
		Updater.set(composer, locals, NodeOps.setLocals)
		val setKeyHash = NodeOps.setKeyHash
		// The key hash is rewritten only on insertion or when the remembered value differs, which
		// avoids redundant node updates.
		if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
			CompositionHelpers.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
		}
		Updater.set(composer, materialized, NodeOps.setModifier)
		val m = manga
		// An index other than 0, 1 or 2 leaves the column empty, but the node is still closed
		// below.
		when (index) {
			0 -> PersistentMap.FilterTab(
				m?.getTriStateFilter() ?: DownloadRef.DISABLED, if (!isCompact) {
					onStatusClick
				} else {
					null
				}, m?.unreadFilter() ?: DownloadRef.DISABLED, onGenreClick, m?.bookmarkedFilter() ?: DownloadRef.DISABLED, onTrackClick, isLoading, onRefresh, composer, 6
			)

			1 -> PersistentMap.SortTab(
				m?.sorting() ?: 0L, m?.sortDescending() == true, onSourceClick, composer, 6
			)

			2 -> PersistentMap.DisplayTab(
				0x100000L and (m?.flags ?: 0L), onDownloadClick, composer, 6
			)
		}
		// Closes the node opened by startReusableNode, which keeps the composer's groups balanced.
		composerImpl.end(true)
	}
}
