/*
 * Base renderer whose isEnabled always returns true, fixed in the constructor; hidden and
 * selectable stay mutable.
 */
package app.render;

public abstract class BaseRenderer implements Renderer {
   public boolean hidden = false;
   public boolean selectable = true;
   public final boolean alwaysEnabled;

   public BaseRenderer() {
      alwaysEnabled = true;
   }

   @Override
   public boolean isEnabled() {
      return this.alwaysEnabled;
   }
}
