/*
 * Reads the elevation overlay theme attributes and the display density from a Context once, at
 * construction, into final fields.
 */
package app.overlay;

import a6.b_2;

import android.content.Context;

import androidx.lifecycle.q_2;

import com.qvisiondeluxe.qd.R;

/**
 * Parameters needed to apply a surface color.
 */
public final class ElevationOverlayParams {

  /**
   * Math.round of 5.1000000000000005 gives 5, which the int cast keeps.
   */
  public static final int fixedValue = (int) Math.round(5.1000000000000005d);

  public final boolean enabled;
  public final int overlayColor;
  public final int accentColor;
  public final int surfaceColor;
  public final float density;

  public ElevationOverlayParams(Context context) {
    boolean enabled = b_2.b(context, R.attr.elevationOverlayEnabled, false);
    int overlayColor = q_2.t(context, R.attr.elevationOverlayColor, 0);
    int accentColor = q_2.t(context, R.attr.elevationOverlayAccentColor, 0);
    int surfaceColor = q_2.t(context, R.attr.colorSurface, 0);
    // Density comes from the display metrics, for example 2.0 on a screen with twice the baseline
    // pixel density.
    float density = context.getResources().getDisplayMetrics().density;

    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.density = density;
  }
}
