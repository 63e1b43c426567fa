/*
 * Lazy-list item content that shows the manga info box. It computes the source name and whether
 * the source is a Token on first composition and caches both in remembered slots.
 */
package app.comment

import androidx.compose.foundation.lazy.LazyItemScope
import app.cover.MangaDetailSuccess
import app.ui.compose.ImageDrawer
import app.ui3.ScreenDefaults
import runtime.Composer
import runtime.ComposerConstants
import runtime.ComposerImpl
import app.pin.Token

class ItemTitleContent(private val padding: Float, private val mangaInfo: MangaDetailSuccess, private val onCoverClick:() -> Unit, private val onTitleClick: (String, String) -> Unit) : Function3<LazyItemScope, Composer?, Int, Unit> {
	override fun invoke(lazyItemScope: LazyItemScope, composer: Composer?, changed2: Int) {
		val composerImpl = composer as ComposerImpl
		// The two remembered slots are read in a fixed order, source name first and then the Token
		// flag. Swapping them would feed a Boolean into the String cast.
		var sourceName = composerImpl.rememberedValue()
		val empty = ComposerConstants.Empty
		val imageData = mangaInfo.source
		// Both values are computed once and kept across recompositions
		if (sourceName === empty) {
			sourceName = ImageDrawer.getSourceName(imageData)
			composerImpl.updateRememberedValue(sourceName)
		}
		var adaptiveCover = composerImpl.rememberedValue()
		if (adaptiveCover === empty) {
			// The flag is true only when the manga's source object is a Token.
			adaptiveCover = imageData is Token
			composerImpl.updateRememberedValue(adaptiveCover)
		}
		ScreenDefaults.MangaInfoBox(false, padding, mangaInfo.manga, sourceName as String, adaptiveCover as Boolean, onCoverClick, onTitleClick, null, composerImpl, 27654)
	}
}
