/*
 * Acts as a two-argument function whose behaviour is chosen by kind. Kinds 0 and 1 compare two
 * CommentItem objects by the ChapterItem each holds, using the chapter comparator built for owner.
 * Any other kind takes a composer and changed flags and either calls Q() or renders text built
 * from StringIds.ERROR_MESSAGE with owner's title.
 */
package app.sort;

import app.cover.CommentItem;
import chapter.ChapterSortKt;
import app.lambdas.ue_2;
import i1.n_2;
import i1.r_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import local.ChapterItem;
import remote.Manga;
import strings.StringIds;

public final class SortLambda implements Function2 {
    public final int kind;
    public final Manga owner;

    public SortLambda(Manga owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CommentItem commentItem = (CommentItem) obj;
                CommentItem commentItem2 = (CommentItem) obj2;
                ChapterItem chapterItem = commentItem.item;
                ChapterItem chapterItem2 = commentItem2.item;
                // chapterComparator(owner) is built again on every comparison. Its Number result
                // is read as an int, so a negative, zero or positive value orders the two items.
                return ((Number) ChapterSortKt.chapterComparator(this.owner).invoke(chapterItem, chapterItem2)).intValue();
            case 1:
                CommentItem commentItem3 = (CommentItem) obj;
                CommentItem commentItem4 = (CommentItem) obj2;
                ChapterItem chapterItem3 = commentItem3.item;
                ChapterItem chapterItem4 = commentItem4.item;
                return ((Number) ChapterSortKt.chapterComparator(this.owner).invoke(chapterItem3, chapterItem4)).intValue();
            default:
                n_2 composer = (n_2) obj;
                r_2 composerImpl;
                // Only when the low two bits of obj2 equal 2 and D() returns true is Q() called in
                // place of the text call; otherwise the text is drawn.
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).D()) {
                    composerImpl.Q();
                } else {
                    // owner.title is the only format argument passed with StringIds.ERROR_MESSAGE.
                    ue_2.b(ma.b_2.X(StringIds.ERROR_MESSAGE, new Object[]{this.owner.title}, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                // Unit comes back for both the skipped and the drawn path.
                return Unit.INSTANCE;
        }
    }
}
