/*
 * Draws the tab at each lazy-list index. A tab shows as selected when its text equals the template
 * field's third component, and a click reports the fixed tab index together with the tab text.
 */
package community2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dto.PostTemplateField
import app.lambdas.u2_2

class TabListContent(
    val tabs: List<String>,
    val pagerState: PostTemplateField,
    val onTabSelected: (Int, String) -> Unit,
    val tabIndex: Int,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val tab = tabs[index]
        // For example, with tabs text and image and a null third component, only the text tab is
        // selected.
        u2_2.c(
            // A missing value counts as "text"
            (pagerState.component3() ?: "text") == tab,
            remember(onTabSelected, tabIndex, tab) {
                {
                    onTabSelected(tabIndex, tab)
                }
            },
            {
                Text(tab)
            },
        )
    }
}
