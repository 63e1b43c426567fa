/*
 * Builds one of two field-editing objects on demand from a shared ConfigModule, with the mode
 * choosing which.
 */
package app.factory;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements Function0 {
   public final ConfigModule holder;
   public final int mode;

   public ViewModelFactory(ConfigModule holder, int mode) {
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.mode) {
         case 0:
            result = new FieldTextUpdater(this.holder);
            return result;
         default:
            // Mode 0 creates a new FieldTextUpdater on each call. Other modes pair the module's
            // editor state with the FieldTextUpdater read from textUpdater; a value of another
            // type fails the cast.
            ConfigModule module = this.holder;
            result = new FieldEditor(module.getEditorState(), (FieldTextUpdater)module.textUpdater.getValue());
            return result;
      }
   }
}
