/*
 * Forwards each linked manga to the wrapped action, so it can be passed as a function value.
 */
package community2

import app.dto.LinkedMangaDto

class LinkedActionWrapper(
        val action: (LinkedMangaDto) -> Unit,
        val kind: Int
    ) : (LinkedMangaDto) -> Unit {
        override fun invoke(linked: LinkedMangaDto) {
            action(linked)
        }
    }
