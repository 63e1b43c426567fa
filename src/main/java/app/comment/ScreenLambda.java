/*
 * Captures the complete argument list of a comments screen composable so it can be replayed later
 * as a two-argument function of a Composer and a changed Integer. The constructor stores each
 * argument in a field. invoke passes them all back in the constructor's order, choosing
 * commentsScreen when mode is 0 and commentsScreenFallback otherwise. Both branches build the same
 * argument list and derive the four trailing flag words the same way, so any change to the
 * parameter list has to be made in the constructor and in both calls together.
 */
package app.comment;

import app.cover.MangaDetailSuccess;
import app.lambdas.AppTheme;
import i1.Composer;
import java.time.Instant;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import ro.ChapterSwipeAction;

/**
 * Holds nothing beyond the captured values, so repeated invoke calls replay identical arguments.
 */
public final class ScreenLambda implements Function2 {

    /**
     * Selects the target composable; it is taken from the last constructor argument, i6, not from
     * the first int.
     */
    public final int mode;
    public final String title;
    public final Function0 onEdit;
    public final String subtitle;
    public final Function0 onRefresh;
    public final Function1 onDismiss;
    public final Function1 onTouch;
    /**
     * Passed first to both composables and not read anywhere else here.
     */
    public final MangaDetailSuccess controller;
    public final AppTheme config;
    public final Instant timestamp;
    public final ChapterSwipeAction primaryColors;
    public final ChapterSwipeAction secondaryColors;
    /**
     * The same LoadState instance goes to whichever composable mode selects; this class does not
     * inspect it.
     */
    public final LoadState loadState;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Forwarded unchanged in the eleventh position; it is not one of the flag words converted
     * through i1.e_2.M.
     */
    public final int flags;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function2 onTextChange;
    public final Function0 onLoadMore;
    public final Function1 onItemClick;
    public final Function0 onOpen;
    public final Function0 onDelete;
    public final Function0 onSave;
    public final Function2 onQueryChange;
    public final Function0 onFocus;
    public final Function1 onScroll;
    public final Function0 onExpand;
    public final Function0 onCollapse;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final Function2 onFilter;
    public final Function2 onSort;
    public final Function1 onPage;
    public final Function1 onSubmit;
    public final Function2 onCancel;
    /**
     * The only four-argument function captured; it is passed through without being called here.
     */
    public final Function4 content;
    public final Function1 onPreview;
    public final Function0 onShare;
    public final Function0 onCopy;
    public final Function0 onPaste;
    public final Function0 onUndo;
    public final Function1 onRedo;
    public final Function0 onReload;
    public final Function2 onMove;
    public final Function0 onHide;
    public final boolean showHeader;
    public final String headerTitle;
    public final String footerTitle;
    public final Function1 onHeaderClick;
    public final Function2 onFooterClick;
    public final Function1 onLayout;
    public final String tag;
    public final Function1 onMeasure;
    public final Function1 onPlace;
    public final Function1 onDraw;
    public final Function0 onAppear;
    /**
     * changedBits through changedBits4 are the four trailing flag words; only the first gets bit 0
     * set before conversion.
     */
    public final int changedBits;
    public final int changedBits2;
    public final int changedBits3;
    public final int changedBits4;

    /**
     * The parameters are positional and generically named. Each is copied to the field that invoke
     * later passes in the same slot; for example, function02 lands in onRefresh and function114 in
     * onTouch. The four ints before the last are the flag words, and the last one chooses the
     * mode.
     */
    public ScreenLambda(MangaDetailSuccess mangaDetailSuccess, AppTheme appTheme, Instant instant, ChapterSwipeAction chapterSwipeAction, ChapterSwipeAction chapterSwipeAction2, LoadState loadState, String str, String str2, boolean z, boolean z2, int i,
                 Function0 function0, Function1 function1, Function2 function2, Function0 function02, Function0 function03, Function1 function12, Function1 function13, Function0 function04, Function0 function05,
                 Function0 function06, Function0 function07, Function2 function22, Function0 function08, Function1 function14, Function0 function09, Function0 function010, Function0 function011, Function0 function012,
                 Function2 function23, Function2 function24, Function1 function15, Function1 function16, Function2 function25, Function4 function4, Function1 function17, Function0 function013,
                 Function0 function014, Function0 function015, Function0 function016, Function1 function18, Function0 function017, Function2 function26, Function0 function018, boolean z3, String str3, String str4,
                 Function1 function19, Function2 function27, Function1 function110, String str5, Function1 function111, Function1 function112, Function1 function113, Function1 function114, Function0 function019,
                 int i2, int i3, int i4, int i5, int i6) {
        // Assigned first but read only in invoke to pick the branch; every value other than 0
        // takes the fallback.
        this.mode = i6;
        this.controller = mangaDetailSuccess;
        this.config = appTheme;
        this.timestamp = instant;
        this.primaryColors = chapterSwipeAction;
        this.secondaryColors = chapterSwipeAction2;
        this.loadState = loadState;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.visible = z2;
        this.flags = i;
        this.onBack = function0;
        this.onSelect = function1;
        this.onTextChange = function2;
        this.onRefresh = function02;
        this.onLoadMore = function03;
        this.onItemClick = function12;
        this.onDismiss = function13;
        this.onOpen = function04;
        this.onEdit = function05;
        this.onDelete = function06;
        this.onSave = function07;
        this.onQueryChange = function22;
        this.onFocus = function08;
        this.onScroll = function14;
        this.onExpand = function09;
        this.onCollapse = function010;
        this.onRetry = function011;
        this.onClose = function012;
        this.onFilter = function23;
        this.onSort = function24;
        this.onPage = function15;
        this.onSubmit = function16;
        this.onCancel = function25;
        this.content = function4;
        this.onPreview = function17;
        this.onShare = function013;
        this.onCopy = function014;
        this.onPaste = function015;
        this.onUndo = function016;
        this.onRedo = function18;
        this.onReload = function017;
        this.onMove = function26;
        this.onHide = function018;
        this.showHeader = z3;
        this.headerTitle = str3;
        this.footerTitle = str4;
        this.onHeaderClick = function19;
        this.onFooterClick = function27;
        this.onLayout = function110;
        this.tag = str5;
        this.onMeasure = function111;
        this.onPlace = function112;
        this.onDraw = function113;
        this.onTouch = function114;
        this.onAppear = function019;
        // Kept raw; the i1.e_2.M conversion happens on every invoke rather than once here.
        this.changedBits = i2;
        this.changedBits2 = i3;
        this.changedBits3 = i4;
        this.changedBits4 = i5;
    }

    /**
     * The Integer argument is cast, but its value does not affect either call; only the stored
     * fields and mode matter.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes changedBits with bit 0 set (for example, 8 becomes 9) and the other three
                // words unchanged, each through i1.e_2.M.
                CommentListKt.commentsScreen(this.controller, this.config, this.timestamp, this.primaryColors, this.secondaryColors, this.loadState, this.title, this.subtitle, this.enabled, this.visible, this.flags, this.onBack, this.onSelect, this.onTextChange, this.onRefresh, this.onLoadMore, this.onItemClick, this.onDismiss, this.onOpen, this.onEdit, this.onDelete, this.onSave, this.onQueryChange, this.onFocus, this.onScroll, this.onExpand, this.onCollapse, this.onRetry, this.onClose, this.onFilter, this.onSort, this.onPage, this.onSubmit, this.onCancel, this.content, this.onPreview, this.onShare, this.onCopy, this.onPaste, this.onUndo, this.onRedo, this.onReload, this.onMove, this.onHide, this.showHeader, this.headerTitle, this.footerTitle, this.onHeaderClick, this.onFooterClick, this.onLayout, this.tag, this.onMeasure, this.onPlace, this.onDraw, this.onTouch, this.onAppear, composer, i1.e_2.M(this.changedBits | 1), i1.e_2.M(this.changedBits2), i1.e_2.M(this.changedBits3), i1.e_2.M(this.changedBits4));
                return Unit.INSTANCE;
            // Every mode other than 0, including negative values, lands here.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same argument list and flag handling as the mode 0 call, so both composables
                // must keep matching signatures for this class to compile.
                CommentListKt.commentsScreenFallback(this.controller, this.config, this.timestamp, this.primaryColors, this.secondaryColors, this.loadState, this.title, this.subtitle, this.enabled, this.visible, this.flags, this.onBack, this.onSelect, this.onTextChange, this.onRefresh, this.onLoadMore, this.onItemClick, this.onDismiss, this.onOpen, this.onEdit, this.onDelete, this.onSave, this.onQueryChange, this.onFocus, this.onScroll, this.onExpand, this.onCollapse, this.onRetry, this.onClose, this.onFilter, this.onSort, this.onPage, this.onSubmit, this.onCancel, this.content, this.onPreview, this.onShare, this.onCopy, this.onPaste, this.onUndo, this.onRedo, this.onReload, this.onMove, this.onHide, this.showHeader, this.headerTitle, this.footerTitle, this.onHeaderClick, this.onFooterClick, this.onLayout, this.tag, this.onMeasure, this.onPlace, this.onDraw, this.onTouch, this.onAppear, composer2, i1.e_2.M(this.changedBits | 1), i1.e_2.M(this.changedBits2), i1.e_2.M(this.changedBits3), i1.e_2.M(this.changedBits4));
                return Unit.INSTANCE;
        }
    }
}
