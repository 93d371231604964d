/*
 * Wraps a base Resources object so that color and drawable lookups can be overridden by a theme
 * manifest held in themeHolder. getColor looks up the resource entry name in the manifest's color
 * map and falls back to the base values. getDrawable first checks the manifest's drawable map for
 * an image file or a solid color. It then builds a set of known drawables in code from base XML
 * shapes, recolored with theme colors fetched through getColorCompat2, which routes back through
 * this object so manifest colors also reach the generated drawables. Setting themeHolder only
 * affects later lookups, because every drawable is built at call time.
 */
package app.theme

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.data.ThemeSettings
import app.data.settings.applyColorAndStroke
import app.data.settings.applyGradientColors
import com.welbera.dataprovider.models.ThemeManifest
import com.welbera.dataprovider.models.ThemeManifest.DrawableItem
import com.qvisiondeluxe.qd.R
import java.io.File

/**
 * Shares the assets, display metrics and configuration of baseResources, so ids and qualifiers
 * resolve the same way. Every XML drawable is loaded from baseResources rather than this:
 * ResourcesCompat.getDrawable calls back into the getDrawable of the object it is given, so
 * loading through this would re-enter the override below.
 */
@SuppressLint("UseCompatLoadingForDrawables")
class ThemedResources(
    val baseResources: Resources
) : Resources(baseResources.assets, baseResources.displayMetrics, baseResources.configuration) {

    /**
     * While this is null, getManifest returns null and every lookup falls back to the base
     * resources or the built-in drawables.
     */
    var themeHolder: ThemeSettings? = null

    /**
     * LayerDrawable paints its array in order. The glare is the bottom layer, the fixed color
     * fills over it, and the given drawable is painted last, on top.
     */
    fun wrapWithGlare(drawable: Drawable, theme: Theme?): LayerDrawable {
        val glare = ResourcesCompat.getDrawable(baseResources, R.drawable.glare, theme)
        val tintLayer = LayerDrawable(arrayOf(ColorDrawable(Color.parseColor("#99CCCCCC")), drawable))
        return LayerDrawable(arrayOf(glare, tintLayer))
    }

    /**
     * Resolves through this rather than baseResources. On newer API levels
     * ResourcesCompat.getColor calls getColor(resId, theme) on the object it is given, which is
     * the override here, so manifest colors take effect.
     */
    fun getColorCompat2(resId: Int, theme: Theme?): Int = ResourcesCompat.getColor(this, resId, theme)

    /**
     * A manifest chosen in the settings wins over the holder's default manifest.
     */
    fun getManifest(): ThemeManifest? {
        val holder = themeHolder ?: return null
        return if (holder.settings.theme != null) holder.settings.theme else holder.defaultManifest
    }

    /**
     * Recolors the base XML as a three-stop gradient of dark, primary and dark. It is also the
     * fallback when a manifest image is missing or cannot be decoded. A null base drawable skips
     * the recoloring and is returned as null.
     */
    fun getMainBackgroundDrawable(resId: Int, theme: Theme?): Drawable? {
        val drawable = ResourcesCompat.getDrawable(baseResources, resId, theme)
        drawable?.applyGradientColors(
            getColorCompat2(R.color.primary_dark, theme),
            getColorCompat2(R.color.primary, theme),
            getColorCompat2(R.color.primary_dark, theme)
        )
        return drawable
    }

    /**
     * Applies the same recoloring as getMainBackgroundDrawable; it is used for the navigation and
     * login backgrounds.
     */
    fun getTintedBackgroundDrawable(resId: Int, theme: Theme?): Drawable? {
        val drawable = ResourcesCompat.getDrawable(baseResources, resId, theme)
        drawable?.applyGradientColors(
            getColorCompat2(R.color.primary_dark, theme),
            getColorCompat2(R.color.primary, theme),
            getColorCompat2(R.color.primary_dark, theme)
        )
        return drawable
    }

    /**
     * Uses the id's entry name as the key, so R.color.primary is looked up as "primary". A missing
     * manifest, map or key falls back to the base value. getResourceEntryName throws
     * NotFoundException for an id with no entry, before any fallback is reached.
     */
    @Suppress("DEPRECATION")
    override fun getColor(resId: Int): Int {
        val name = getResourceEntryName(resId)
        return getManifest()?.colors?.get(name)?.toInt() ?: super.getColor(resId)
    }

    /**
     * Only button_text_color gets a real state list. ColorStateList picks the first row whose
     * states match, so focused, pressed and selected all give the focused text color, and the
     * empty row, placed last, catches every other state. Any other id becomes a single color,
     * which still passes through the manifest lookup.
     */
    @SuppressLint("Recycle")
    override fun getColorStateList(resId: Int, theme: Theme?): ColorStateList {
        getResourceEntryName(resId)
        return when (resId) {
            R.color.button_text_color -> {
                val states = arrayOf(
                    intArrayOf(android.R.attr.state_focused),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()
                )

                val colors = intArrayOf(
                    getColorCompat2(R.color.button_focused_text, theme),
                    getColorCompat2(R.color.button_focused_text, theme),
                    getColorCompat2(R.color.button_focused_text, theme),
                    getColorCompat2(R.color.button_normal_text, theme) // off
                )

                ColorStateList(states, colors)
            }
            else -> ColorStateList.valueOf(getColorCompat2(resId, theme))
        }
    }

    /**
     * Manifest entries are checked first, by entry name. An IMAGE or COLOR item returns at once. A
     * DEFAULT item, or a name absent from the map, leaves the let block and continues to the
     * built-in drawables below.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun getDrawable(resId: Int, theme: Theme?): Drawable? {
        val name = getResourceEntryName(resId)
        getManifest()?.drawables?.let { drawables ->
            drawables[name]?.let { item ->
                when (item.type) {
                    DrawableItem.Type.IMAGE -> {
                        // Image values are file names relative to the manifest's path folder.
                        val path = "${getManifest()?.path}/${(item.value as String?)}"
                        val file = File(path)
                        if (file.exists()) {
                            // decodeFile returns null for an unreadable image, which drops back to
                            // the gradient background.
                            val bitmap = BitmapFactory.decodeFile(path) ?: return getMainBackgroundDrawable(resId, theme)
                            return when (resId) {
                                R.drawable.main_background -> {
                                    // The main background is scaled to a fixed 800 by 488 with
                                    // filtering, whatever the source aspect ratio.
                                    val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 800, 488, true)
                                    BitmapDrawable(this, scaledBitmap)
                                }
                                else -> BitmapDrawable(this, bitmap)
                            }
                        }
                        return getMainBackgroundDrawable(resId, theme)
                    }
                    // A null value gives white. A string that Color.parseColor cannot read throws
                    // IllegalArgumentException.
                    DrawableItem.Type.COLOR -> return ColorDrawable(item.value?.toString()?.let { Color.parseColor(it) } ?: Color.WHITE)
                    DrawableItem.Type.DEFAULT -> null
                }
            }
        }

        return when (resId) {
            R.drawable.main_background -> getMainBackgroundDrawable(resId, theme)

            // Only the focused button gets a visible accent stroke, because the normal stroke is
            // transparent. Both states use the menu_border width.
            R.drawable.button_background -> {
                val normalFill = getColorCompat2(R.color.button_normal, theme)
                val normalStroke = getColorCompat2(R.color.transparent, theme)
                val focusedFill = getColorCompat2(R.color.button_focused, theme)
                val focusedStroke = getColorCompat2(R.color.accent, theme)

                val normalDrawable = ResourcesCompat.getDrawable(baseResources, R.drawable.btn_normal, theme)?.apply {
                    applyColorAndStroke(normalFill, normalStroke, baseResources.getDimensionPixelSize(R.dimen.menu_border))
                }

                val focusedDrawable = ResourcesCompat.getDrawable(baseResources, R.drawable.btn_focused, theme)?.apply {
                    applyColorAndStroke(focusedFill, focusedStroke, baseResources.getDimensionPixelSize(R.dimen.menu_border))
                }

                // StateListDrawable uses the first state that matches, so the focused state must
                // be added before the empty catch-all. Reversed, the empty set would match every
                // state and focus would never show.
                StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_focused), focusedDrawable)
                    addState(intArrayOf(), normalDrawable)
                }
            }

            R.drawable.navigation_background -> getTintedBackgroundDrawable(R.drawable.navigation_background, theme)

            // Both states use a black fill. Only the focused item is wrapped with the glare
            // layers.
            R.drawable.multiscreen_item_selector -> {
                val normalFill = getColorCompat2(R.color.black, theme)
                val normalStroke = getColorCompat2(R.color.button_normal, theme)
                val focusedFill = getColorCompat2(R.color.black, theme)
                val focusedStroke = getColorCompat2(R.color.button_focused, theme)

                StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_focused),
                        ResourcesCompat.getDrawable(baseResources, R.drawable.multiscreen_item_focused, theme)
                            ?.apply {
                                applyColorAndStroke(focusedFill, focusedStroke,
                                    baseResources.getDimensionPixelSize(R.dimen.multiscreen_border)
                                )
                            }
                            ?.let { wrapWithGlare(it, theme) }
                    )
                    addState(intArrayOf(),
                        ResourcesCompat.getDrawable(baseResources, R.drawable.multiscreen_item_normal, theme)
                            ?.apply {
                                applyColorAndStroke(normalFill, normalStroke,
                                    baseResources.getDimensionPixelSize(R.dimen.multiscreen_border)
                                )
                            }
                    )
                }
            }

            // The normal state has a transparent fill and stroke, so an item only shows its frame,
            // with glare, while it is focused.
            R.drawable.item_selector -> {
                val normalFill = getColorCompat2(R.color.transparent, theme)
                val normalStroke = getColorCompat2(R.color.transparent, theme)
                val focusedFill = getColorCompat2(R.color.button_focused, theme)
                val focusedStroke = getColorCompat2(R.color.accent, theme)

                StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_focused),
                        ResourcesCompat.getDrawable(baseResources, R.drawable.item_state_focused, theme)
                            ?.apply {
                                applyColorAndStroke(focusedFill, focusedStroke,
                                    baseResources.getDimensionPixelSize(R.dimen.menu_border)
                                )
                            }
                            ?.let { wrapWithGlare(it, theme) }
                    )
                    addState(intArrayOf(),
                        ResourcesCompat.getDrawable(baseResources, R.drawable.item_state_normal, theme)
                            ?.apply {
                                applyColorAndStroke(normalFill, normalStroke,
                                    baseResources.getDimensionPixelSize(R.dimen.menu_border)
                                )
                            }
                    )
                }
            }

            R.drawable.login_background -> getTintedBackgroundDrawable(R.drawable.login_background, theme)

            // The stroke is the accent color in both states; only the fill changes with focus.
            R.drawable.edittext_bg -> {
                val normalFill = getColorCompat2(R.color.textbox_background_normal, theme)
                val normalStroke = getColorCompat2(R.color.accent, theme)
                val focusedFill = getColorCompat2(R.color.textbox_background_focused, theme)
                val focusedStroke = getColorCompat2(R.color.accent, theme)

                StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_focused),
                        ResourcesCompat.getDrawable(baseResources, R.drawable.edittext_focused, theme)
                            ?.apply {
                                applyColorAndStroke(focusedFill, focusedStroke,
                                    baseResources.getDimensionPixelSize(R.dimen._1sdp)
                                )
                            }
                    )
                    addState(intArrayOf(),
                        ResourcesCompat.getDrawable(baseResources, R.drawable.edittext_normal, theme)
                            ?.apply {
                                applyColorAndStroke(normalFill, normalStroke,
                                    baseResources.getDimensionPixelSize(R.dimen._1sdp)
                                )
                            }
                    )
                }
            }

            // The stroke is transparent in both states, so focus shows only as a change of fill
            // color.
            R.drawable.circular_button -> {
                val normalFill = getColorCompat2(R.color.button_normal, theme)
                val normalStroke = getColorCompat2(R.color.transparent, theme)
                val focusedFill = getColorCompat2(R.color.button_focused, theme)
                val focusedStroke = getColorCompat2(R.color.transparent, theme)

                StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_focused),
                        ResourcesCompat.getDrawable(baseResources, R.drawable.circular_button_focused, theme)
                            ?.apply {
                                applyColorAndStroke(focusedFill, focusedStroke,
                                    baseResources.getDimensionPixelSize(R.dimen._1sdp)
                                )
                            }
                    )
                    addState(intArrayOf(),
                        ResourcesCompat.getDrawable(baseResources, R.drawable.circular_button_normal, theme)
                            ?.apply {
                                applyColorAndStroke(normalFill, normalStroke,
                                    baseResources.getDimensionPixelSize(R.dimen._1sdp)
                                )
                            }
                    )
                }
            }

            R.drawable.ic_pause_circular -> {
                // The cast throws if the base drawable is null or is not a layer list. Only the
                // layer with id background is tinted; the other layers keep their own colors.
                val layered = ResourcesCompat.getDrawable(baseResources, R.drawable.ic_pause_circular, theme) as LayerDrawable
                val fillLayer = layered.findDrawableByLayerId(R.id.background)

                fillLayer?.let {
                    DrawableCompat.setTint(it, getColorCompat2(R.color.button_focused, theme))
                }

                return layered
            }

            else -> ResourcesCompat.getDrawable(baseResources, resId, theme)
        }
    }

    /**
     * This is the same manifest lookup as the one-argument getColor, but the theme is passed to
     * the fallback. It is the overload that ResourcesCompat.getColor reaches through
     * getColorCompat2.
     */
    override fun getColor(resId: Int, theme: Theme?): Int {
        val name = getResourceEntryName(resId)
        return getManifest()?.colors?.get(name)?.toInt() ?: super.getColor(resId, theme)
    }

    /**
     * Delegates with a null theme, so the one-argument form gets the same manifest and built-in
     * handling.
     */
    override fun getDrawable(resId: Int): Drawable? {
        return getDrawable(resId, null)
    }
}
