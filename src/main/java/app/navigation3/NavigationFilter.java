/*
 * List-building callback that receives an s_2 lazy list scope and adds rows from
 * RewardRecordsScreen, using the captured state, screen model and navigator.
 */
package app.navigation3;

import cafe.adriel.voyager.navigator.Navigator;

import i0.s_2;

import i1.f3_2;

import kotlin.jvm.functions.Function1;

public final class NavigationFilter implements Function1 {
    public final int $id;
    /**
     * Despite its name, this field holds the BrowseScreenModel; the Navigator is kept in $screen.
     */
    public final BrowseScreenModel $navigator;
    public final Navigator $screen;
    public final f3_2 $state;

    public NavigationFilter(f3_2 state, BrowseScreenModel browseScreenModel, Navigator navigator, int id) {
        this.$id = id;
        this.$state = state;
        this.$navigator = browseScreenModel;
        this.$screen = navigator;
    }

    @Override
    public final Object invoke(Object p1) {
        int id = this.$id;
        s_2 lazyListScope = (s_2) p1;
        switch (id) {
            case 0:
                return RewardRecordsScreen.addTicketItems(this.$state, this.$navigator, this.$screen, lazyListScope);
            default:
                // Id 0 adds ticket items; any other id adds gift items.
                return RewardRecordsScreen.addGiftItems(this.$state, this.$navigator, this.$screen, lazyListScope);
        }
    }
}
