/*
 * Contract for list item renderers: a layout id, an enabled flag, holder creation from a view, and
 * binding with payloads.
 */
package app.render;

import android.view.View;

import app.compose2.ItemAdapter;
import app.detail.MangaDetailState;

import java.util.List;

public interface Renderer {
   int getLayoutId();
   boolean isEnabled();
   MangaDetailState createHolder(View view, ItemAdapter container);
   void bind(ItemAdapter holder, MangaDetailState state, List payloads);
}
