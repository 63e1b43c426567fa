package app.ui8;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.LinearInterpolator;

import app.anim.Interpolators;

/**
 * Static initialiser runs once per class load and touches the interpolator and main-looper handler
 * so they are set up before use.
 */
public abstract class MainLooperHolder {
   public static final int NONE = 0;

   static {
      // Reading the interpolator forces its holder class to initialise.
      LinearInterpolator interpolator = Interpolators.LINEAR;
      // The handler is created for its side effects only and is not kept.
      new Handler(Looper.getMainLooper(), new MainHandlerCallback());
   }
}
