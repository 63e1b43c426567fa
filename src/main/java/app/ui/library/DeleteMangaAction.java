/*
 * Delete action carrying a list of manga, with equality, hashing and printing delegated to that
 * list.
 */
package app.ui.library;

import java.util.ArrayList;

public final class DeleteMangaAction implements DeleteAction {
    public final ArrayList manga;

    public DeleteMangaAction(ArrayList arrayList) {
        this.manga = arrayList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Two actions are equal only when their lists hold equal elements in the same order; a
        // null list in this action throws NullPointerException.
        if (!(other instanceof DeleteMangaAction) || !this.manga.equals(((DeleteMangaAction) other).manga)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "DeleteManga(manga=" + this.manga + ')';
    }

    public int hashCode() {
        return this.manga.hashCode();
    }
}
