/*
 * Builds and updates the layered background of a MaterialButton from the shape model, tints,
 * stroke, insets and ripple colour held in its fields. updateBackground creates every drawable
 * anew and stores the stack in backgroundLayers. getShapeDrawable and getBorderLayer reach back
 * into that stack, so updateShape and updateTintColors change the existing drawables in place and
 * do nothing before the first rebuild. setInsets, and updateShape on API 22 and lower, rebuild the
 * background unless suppressUpdate is set, and keep the button's padding across the change.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.lifecycle.q_2;

import app.ripple.RippleUtils;
import ripple.ShapeRipple;

import com.google.android.material.button.MaterialButton;
import com.qvisiondeluxe.qd.R;

import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;
import shape.Shapeable;

import drawable.Drawables.DrawableTinter;

import view.ViewSupport;

public final class MaterialButtonHelper {

    public static final boolean IS_POST_LOLLIPOP = true;

    public static final boolean IS_LOLLIPOP_API_22_OR_LESS = Build.VERSION.SDK_INT <= 22;

    @NonNull
    public final MaterialButton button;

    @NonNull public ShapeAppearanceModel shapeModel;

    /**
     * These are passed to InsetDrawable, so they are pixel offsets of the background from the
     * button's edges.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;

    @Px public int cornerRadius;

    /**
     * Applied to both shape layers. The tinted layer draws strokeColor; the transparent layer
     * draws the surface colour or transparent.
     */
    @Px public int strokeWidth;

    @Nullable public PorterDuff.Mode backgroundTintMode;
    @Nullable public ColorStateList backgroundTintList;
    @Nullable public ColorStateList strokeColor;

    @Nullable public ColorStateList rippleColor;
    @Nullable public Drawable rippleMask;

    public boolean checkable;

    /**
     * Null until updateBackground runs. After that it is the RippleDrawable, or the plain
     * LayerDrawable in the other branch, that getShapeDrawable and getBorderLayer index into.
     */
    @Nullable public LayerDrawable backgroundLayers;

    public int elevation;

    /**
     * Chooses the fill layer's stroke colour: the value q_2.u gives for R.attr.colorSurface when
     * set, transparent otherwise.
     */
    public boolean useMaterialSurface = false;

    /**
     * When set, setInsets and the API 22 path of updateShape leave the current background in
     * place.
     */
    public boolean suppressUpdate = false;

    public boolean fillEnabled = false;

    public boolean shouldDrawFill = true;

    public MaterialButtonHelper(@NonNull MaterialButton button, @NonNull ShapeAppearanceModel shapeModel) {
        this.button = button;
        this.shapeModel = shapeModel;
    }

    @Nullable
    public final Shapeable getBorderLayer() {
        // With the layers from updateBackground, this is the ripple mask in both branches. A
        // RippleDrawable with a mask has exactly two layers, content and mask, while the plain
        // LayerDrawable holds the mask third.
        if (backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 1) {
            return (Shapeable) (backgroundLayers.getNumberOfLayers() > 2
                    ? backgroundLayers.getDrawable(2)
                    : backgroundLayers.getDrawable(1));
        }
        return null;
    }

    @Nullable
    public final MaterialShapeDrawable getShapeDrawable(boolean fill) {
        if (backgroundLayers != null && backgroundLayers.getNumberOfLayers() > 0) {
            if (IS_POST_LOLLIPOP) {
                // Layer 0 of the RippleDrawable is the InsetDrawable around the two-shape
                // LayerDrawable. fill picks index 0, the transparent layer with the surface
                // stroke; otherwise index 1, the tinted layer with strokeColor.
                return (MaterialShapeDrawable)
                        ((LayerDrawable) ((InsetDrawable) backgroundLayers.getDrawable(0)).getDrawable())
                                .getDrawable(!fill ? 1 : 0);
            }
            // In this branch the two shapes sit directly at indexes 0 and 1 of backgroundLayers.
            return (MaterialShapeDrawable) backgroundLayers.getDrawable(!fill ? 1 : 0);
        }
        return null;
    }

    public final void updateShape(@NonNull ShapeAppearanceModel shapeModel) {
        this.shapeModel = shapeModel;
        // On API 22 and lower the whole background is rebuilt while the current padding is kept.
        if (IS_LOLLIPOP_API_22_OR_LESS && !suppressUpdate) {
            int paddingStart = ViewSupport.PaddingImpl.getPaddingStart(button);
            int paddingTop = button.getPaddingTop();
            int paddingEnd = ViewSupport.PaddingImpl.getPaddingEnd(button);
            int paddingBottom = button.getPaddingBottom();
            updateBackground();
            ViewSupport.PaddingImpl.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }

        // Changes the existing drawables in place. Before the first updateBackground, all three
        // lookups return null and nothing happens.
        if (getShapeDrawable(false) != null) {
            getShapeDrawable(false).setShapeAppearanceModel(shapeModel);
        }
        if (getShapeDrawable(true) != null) {
            getShapeDrawable(true).setShapeAppearanceModel(shapeModel);
        }
        if (getBorderLayer() != null) {
            getBorderLayer().setShapeAppearanceModel(shapeModel);
        }
    }

    public final void setInsets(int insetTop, int insetBottom) {

        // Padding is read before the rebuild because setting a new background can change the
        // view's padding; it is written back below.
        int paddingStart = ViewSupport.PaddingImpl.getPaddingStart(button);
        int paddingTop = button.getPaddingTop();
        int paddingEnd = ViewSupport.PaddingImpl.getPaddingEnd(button);
        int paddingBottom = button.getPaddingBottom();

        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = insetBottom;
        this.insetTop = insetTop;

        if (!suppressUpdate) {
            updateBackground();
        }
        // Keeps the content where it was relative to the inset background: with paddingTop 20, old
        // insetTop 6 and new insetTop 10, top padding becomes 24. The padding shifts even when
        // suppressUpdate skips the rebuild.
        ViewSupport.PaddingImpl.setPaddingRelative(
                button,
                paddingStart,
                paddingTop + insetTop - oldTop,
                paddingEnd,
                paddingBottom + insetBottom - oldBottom);
    }

    public final void updateBackground() {

        // This becomes the tinted, stroked layer that getShapeDrawable(false) returns later.
        MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(shapeModel);
        maskDrawable.initializeElevationOverlay(button.getContext());
        DrawableTinter.setTintList(maskDrawable, backgroundTintList);
        if (backgroundTintMode != null) {
            DrawableTinter.setTintMode(maskDrawable, backgroundTintMode);
        }

        // Stroke width and colour are written straight into the drawable state.
        maskDrawable.drawableState.strokeWidth = strokeWidth;
        maskDrawable.invalidateSelf();
        MaterialShapeDrawable.MaterialShapeDrawableState maskState = maskDrawable.drawableState;
        // Stroke colours are compared by reference, so onStateChange runs only when a different
        // ColorStateList object is set.
        if (maskState.strokeColor != strokeColor) {
            maskState.strokeColor = strokeColor;
            maskDrawable.onStateChange(maskDrawable.getState());
        }

        // This layer is tinted transparent and shows only its stroke, in the surface colour or
        // transparent.
        MaterialShapeDrawable rippleDrawable = new MaterialShapeDrawable(shapeModel);
        rippleDrawable.setTint(Color.TRANSPARENT);
        int surfaceColor = useMaterialSurface ? q_2.u(button, R.attr.colorSurface) : Color.TRANSPARENT;
        rippleDrawable.drawableState.strokeWidth = strokeWidth;
        rippleDrawable.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        MaterialShapeDrawable.MaterialShapeDrawableState rippleState = rippleDrawable.drawableState;
        if (rippleState.strokeColor != surfaceStrokeColor) {
            rippleState.strokeColor = surfaceStrokeColor;
            rippleDrawable.onStateChange(rippleDrawable.getState());
        }

        Drawable rippleBackground;

        if (IS_POST_LOLLIPOP) {

            // A new mask is made on each rebuild with the same shape as the layers, so the ripple
            // is clipped to the button's shape.
            rippleMask = new MaterialShapeDrawable(shapeModel);
            DrawableTinter.setTint(rippleMask, -1);
            ColorStateList rippleColorStateList = RippleUtils.sanitizeRippleDrawableColor(rippleColor);

            // Only the content sits inside the InsetDrawable; the mask is the RippleDrawable's own
            // second layer.
            RippleDrawable rippleLayers =
                    new RippleDrawable(
                            rippleColorStateList,
                            new InsetDrawable(
                                    new LayerDrawable(new Drawable[] {rippleDrawable, maskDrawable}),
                                    insetLeft,
                                    insetTop,
                                    insetRight,
                                    insetBottom),
                            rippleMask);
            rippleBackground = rippleLayers;
            // Stored before getShapeDrawable is called below, because that method reads it.
            backgroundLayers = rippleLayers;

        } else {
            MaterialShapeDrawable rippleShape = new MaterialShapeDrawable(shapeModel);

            // In this branch the ripple is a ShapeRipple stacked as the third layer, and the inset
            // wraps the whole stack.
            rippleMask = new ShapeRipple(new ShapeRipple.ShapeState(rippleShape));
            DrawableTinter.setTintList(rippleMask, RippleUtils.sanitizeRippleDrawableColor(rippleColor));

            backgroundLayers =
                    new LayerDrawable(new Drawable[] {rippleDrawable, maskDrawable, rippleMask});
            rippleBackground =
                    new InsetDrawable(backgroundLayers, insetLeft, insetTop, insetRight, insetBottom);
        }

        // The new stack replaces the button's background; the previous drawables are no longer
        // referenced by this helper.
        button.setInternalBackground(rippleBackground);
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        // Elevation and the button's current drawable state go to the tinted layer, since a newly
        // made drawable does not yet reflect that state.
        if (shapeDrawable != null) {
            shapeDrawable.setElevation(elevation);
            shapeDrawable.setState(button.getDrawableState());
        }
    }

    public final void updateTintColors() {

        // Reapplies only stroke widths and colours. Background tint and shape are not touched, so
        // changes to those need updateBackground or updateShape.
        MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
        MaterialShapeDrawable fillDrawable = getShapeDrawable(true);
        if (shapeDrawable == null) {
            return;
        }

        shapeDrawable.drawableState.strokeWidth = strokeWidth;
        shapeDrawable.invalidateSelf();
        MaterialShapeDrawable.MaterialShapeDrawableState shapeState = shapeDrawable.drawableState;
        if (shapeState.strokeColor != strokeColor) {
            shapeState.strokeColor = strokeColor;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }

        // If only the tinted layer exists, the fill stroke is left unchanged.
        if (fillDrawable == null) {
            return;
        }

        int surfaceColor = useMaterialSurface ? q_2.u(button, R.attr.colorSurface) : Color.TRANSPARENT;
        fillDrawable.drawableState.strokeWidth = strokeWidth;
        fillDrawable.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        MaterialShapeDrawable.MaterialShapeDrawableState fillState = fillDrawable.drawableState;
        if (fillState.strokeColor != surfaceStrokeColor) {
            fillState.strokeColor = surfaceStrokeColor;
            fillDrawable.onStateChange(fillDrawable.getState());
        }
    }
}
