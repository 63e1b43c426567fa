/*
 * Supplies ColorStateList tints for AppCompat drawable resource ids, along with static helpers for
 * button color lists, a three-layer rating bar drawable, color filters and
 * copy/paste/cut/select-all menu items. The no-argument constructor fills six fields with
 * drawable-id arrays, and getTintList searches three of them through containsId after its
 * single-id checks. The static helpers need no instance and share no state. updateMenuItem calls
 * addMenuItem, and getTintList calls createButtonColorStateList for the three button shapes.
 */
package app.ui9;

import profile.ProfileSettings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Menu;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import com.tiegoo.xyy1.R;

import eu.kanade.tachiyomi.ui.reader.ReaderNavigationOverlayView;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import app.pager.BranchAction;

import tint.DrawableLoader;
import tint.ColorFilters;
import tint.ThemeColors;

import overlay.TintProvider;
import overlay.ViewBinder;
import overlay.Observer;
import overlay.OverlayState;
import overlay.OverlayConfig;

import reader.ReaderSettings;

import util.HashCombiner;

import resources.ColorStateLists;
import color.ColorBlender;
import app.calendar.ModelBuyAutoReference;

public final class ResourceTintHelper implements TintProvider {

   public final Object editTextIds;
   public Object normalControlIds;
   public Object activatedIds;
   public Object popupIds;
   public Object defaultIds;
   public Object checkableIds;

   /**
    * getTintList searches these arrays through containsId, but only normalControlIds, defaultIds
    * and checkableIds are consulted there.
    */
   public ResourceTintHelper() {
      this.editTextIds = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
      this.normalControlIds = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material, R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha, R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha, R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
      this.activatedIds = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha, R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha, R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl, R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
      this.popupIds = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg, R.drawable.abc_menu_hardkey_panel_mtrl_mult};
      this.defaultIds = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
      this.checkableIds = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material, R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
   }

   // The constructors below reuse the six fields to hold unrelated objects.
   public ResourceTintHelper(FrameLayout frameLayout, ComposeView composeView, ReaderNavigationOverlayView readerNavigationOverlayView, ComposeView composeView2, FrameLayout frameLayout2, FrameLayout frameLayout3) {
      this.editTextIds = frameLayout;
      this.popupIds = composeView;
      this.checkableIds = readerNavigationOverlayView;
      this.defaultIds = composeView2;
      this.normalControlIds = frameLayout2;
      this.activatedIds = frameLayout3;
   }

   public ResourceTintHelper(OverlayState overlayState, Observer observer, ModelBuyAutoReference modelBuyAutoReference, OverlayConfig overlayConfig, ViewBinder viewBinder, ReaderSettings readerSettings) {
      this.editTextIds = overlayState;
      this.normalControlIds = observer;
      this.activatedIds = modelBuyAutoReference;
      this.popupIds = overlayConfig;
      this.defaultIds = viewBinder;
      this.checkableIds = readerSettings;
   }

   /**
    * Stores the action together with ProfileSettings.DEFAULT and leaves the remaining four fields
    * null.
    */
   public ResourceTintHelper(BranchAction branchAction) {
      ProfileSettings profileSettings = ProfileSettings.DEFAULT;
      this.editTextIds = branchAction;
      this.normalControlIds = profileSettings;
      this.activatedIds = null;
      this.popupIds = null;
      this.defaultIds = null;
      this.checkableIds = null;
   }

   /**
    * Turns the index that HashCombiner.ordinal returns for option into one of four text-action
    * titles: 0 is copy, 1 paste, 2 cut and 3 select all. Any other index throws
    * NoWhenBranchMatchedException before the menu changes.
    */
   public static void addMenuItem(int option, Menu menu) {
      int itemId = HashCombiner.ordinal(option);
      int index = HashCombiner.ordinal(option);
      int titleRes;
      if(index != 0) {
         if(index != 1) {
            if(index != 2) {
               if(index != 3) {
                  throw new NoWhenBranchMatchedException();
               }

               titleRes = android.R.string.selectAll;
            } else {
               titleRes = android.R.string.cut;
            }
         } else {
            titleRes = android.R.string.paste;
         }
      } else {
         titleRes = android.R.string.copy;
      }

      // The same index serves as both item id and sort order, so index 2 adds a cut item with id 2
      // at order 2. Group 0 means no group, and show-as-action 1 is SHOW_AS_ACTION_IF_ROOM.
      menu.add(0, itemId, HashCombiner.ordinal(option), titleRes).setShowAsAction(1);
   }

   /**
    * ColorStateList takes the first state set that matches, so disabled beats pressed and focused,
    * and the final EMPTY_STATE entry supplies baseColor only when the first three miss. Pressed
    * and focused share one color: the theme highlight blended with baseColor.
    */
   public static ColorStateList createButtonColorStateList(Context context, int baseColor) {
      int highlight = ThemeColors.getColor(context, R.attr.colorControlHighlight);
      return new ColorStateList(new int[][]{ThemeColors.DISABLED_STATE, ThemeColors.PRESSED_STATE, ThemeColors.FOCUSED_STATE, ThemeColors.EMPTY_STATE}, new int[]{ThemeColors.getDisabledColor(context, R.attr.colorButtonNormal), ColorBlender.blend(highlight, baseColor), ColorBlender.blend(highlight, baseColor), baseColor});
   }

   /**
    * Builds a layered progress drawable in which layer 0 is the background, layer 1 the half-star
    * secondary progress and layer 2 the progress. Each layer gets the matching android.R.id. size
    * is read from the dimension resource in whole pixels.
    */
   public static LayerDrawable createRatingBarDrawable(DrawableLoader drawableLoader, Context context, int sizeRes) {
      int size = context.getResources().getDimensionPixelSize(sizeRes);
      Drawable star = drawableLoader.getDrawable(context, R.drawable.abc_star_black_48dp);
      Drawable halfStar = drawableLoader.getDrawable(context, R.drawable.abc_star_half_black_48dp);
      BitmapDrawable background;
      BitmapDrawable progress;
      // A loaded star is reused only if it is already a bitmap of exactly size by size. Otherwise
      // it is drawn into a new ARGB_8888 bitmap of that size; with size 36, for example, a 48x48
      // star is scaled down to 36x36.
      if(star instanceof BitmapDrawable && star.getIntrinsicWidth() == size && star.getIntrinsicHeight() == size) {
         background = (BitmapDrawable)star;
         // progress wraps the same bitmap in a separate drawable, so the tile mode set on it below
         // does not change the background layer.
         progress = new BitmapDrawable(background.getBitmap());
      } else {
         Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         star.setBounds(0, 0, size, size);
         star.draw(canvas);
         background = new BitmapDrawable(bitmap);
         progress = new BitmapDrawable(bitmap);
      }

      // Horizontal repeat tiles the star along the width instead of stretching a single star, so a
      // wide layer shows a row of stars. Only the progress layer gets this setting.
      progress.setTileModeX(Shader.TileMode.REPEAT);
      BitmapDrawable secondaryProgress;
      if(halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size && halfStar.getIntrinsicHeight() == size) {
         secondaryProgress = (BitmapDrawable)halfStar;
      } else {
         Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(bitmap);
         halfStar.setBounds(0, 0, size, size);
         halfStar.draw(canvas);
         secondaryProgress = new BitmapDrawable(bitmap);
      }

      // Layer order sets drawing order, so progress is drawn last, on top of the half stars and
      // the background.
      LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
      layers.setId(0, android.R.id.background);
      layers.setId(1, android.R.id.secondaryProgress);
      layers.setId(2, android.R.id.progress);
      return layers;
   }

   /**
    * Linear scan that returns at the first hit. An empty array gives false, and a null array
    * throws NullPointerException.
    */
   public static boolean containsId(int id, int[] ids) {
      for(int candidate : ids) {
         if(candidate == id) {
            return true;
         }
      }

      return false;
   }

   /**
    * Adds or removes the item so that its presence matches whether action is non-null. When it
    * already matches, the menu is left unchanged, so repeated calls never duplicate an item. The
    * action itself is not attached to the item here.
    */
   public static void updateMenuItem(Menu menu, int option, Function0 action) {
      if(action != null && menu.findItem(HashCombiner.ordinal(option)) == null) {
         addMenuItem(option, menu);
      } else if(action == null && menu.findItem(HashCombiner.ordinal(option)) != null) {
         menu.removeItem(HashCombiner.ordinal(option));
      }

   }

   /**
    * mutate() comes first so the filter changes only this drawable and not state it may share with
    * others loaded from the same resource. A null mode falls back to ColorFilters.DEFAULT_MODE.
    */
   public static void applyColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
      if(mode == null) {
         mode = ColorFilters.DEFAULT_MODE;
      }

      drawable.mutate().setColorFilter(ColorFilters.createFilter(color, mode));
   }

   /**
    * Matches exact ids first, then membership in the id arrays, then the seek bar thumb, and
    * returns null for any other id. The array casts assume the int[] values set by the no-argument
    * constructor.
    */
   public ColorStateList getTintList(Context context, int id) {
      int color;
      if(id == R.drawable.abc_edit_text_material) {
         return ColorStateLists.get(context, R.color.abc_tint_edittext);
      } else if(id == R.drawable.abc_switch_track_mtrl_alpha) {
         return ColorStateLists.get(context, R.color.abc_tint_switch_track);
      } else {
         ColorStateList thumbColors;
         // Builds the disabled, checked and default entries in that order. When the theme's thumb
         // color is a stateful list, the disabled and default colors are read from it; otherwise
         // they come from getDisabledColor and the plain attribute color.
         if(id == R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            thumbColors = ThemeColors.getColorStateList(context, R.attr.colorSwitchThumbNormal);
            if(thumbColors != null && thumbColors.isStateful()) {
               states[0] = ThemeColors.DISABLED_STATE;
               // 0 is the fallback when the list has no color for the disabled state.
               color = thumbColors.getColorForState(states[0], 0);
               colors[0] = color;
               color = ThemeColors.getColor(context, R.attr.colorControlActivated);
               colors[1] = color;
               states[1] = ThemeColors.CHECKED_STATE;
               color = thumbColors.getDefaultColor();
               colors[2] = color;
               states[2] = ThemeColors.EMPTY_STATE;
            } else {
               color = ThemeColors.getDisabledColor(context, R.attr.colorSwitchThumbNormal);
               colors[0] = color;
               states[0] = ThemeColors.DISABLED_STATE;
               color = ThemeColors.getColor(context, R.attr.colorControlActivated);
               colors[1] = color;
               states[1] = ThemeColors.CHECKED_STATE;
               color = ThemeColors.getColor(context, R.attr.colorSwitchThumbNormal);
               colors[2] = color;
               states[2] = ThemeColors.EMPTY_STATE;
            }

            return new ColorStateList(states, colors);
         } else if(id == R.drawable.abc_btn_default_mtrl_shape) {
            color = ThemeColors.getColor(context, R.attr.colorButtonNormal);
            return createButtonColorStateList(context, color);
         } else if(id == R.drawable.abc_btn_borderless_material) {
            // A base color of 0 is fully transparent, so the borderless button has no color at
            // rest and only the blended highlight when pressed or focused.
            color = 0;
            return createButtonColorStateList(context, color);
         } else if(id == R.drawable.abc_btn_colored_material) {
            color = ThemeColors.getColor(context, R.attr.colorAccent);
            return createButtonColorStateList(context, color);
         } else if(id != R.drawable.abc_spinner_mtrl_am_alpha && id != R.drawable.abc_spinner_textfield_background_material) {
            if(containsId(id, (int[])this.normalControlIds)) {
               return ThemeColors.getColorStateList(context, R.attr.colorControlNormal);
            } else if(containsId(id, (int[])this.defaultIds)) {
               return ColorStateLists.get(context, R.color.abc_tint_default);
            } else if(containsId(id, (int[])this.checkableIds)) {
               return ColorStateLists.get(context, R.color.abc_tint_btn_checkable);
            } else if(id == R.drawable.abc_seekbar_thumb_material) {
               return ColorStateLists.get(context, R.color.abc_tint_seek_thumb);
            } else {
               return null;
            }
         } else {
            return ColorStateLists.get(context, R.color.abc_tint_spinner);
         }
      }
   }
}
