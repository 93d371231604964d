package com.welbera.androidiptv.multiscreen

import android.view.View
import app.binding.MultiscreenBinding
import app.media.Player
import app.multiscreen.LoadCategoriesCoroutine
import app.multiscreen.LoadChannelsCoroutine
import app.multiscreen.MultiscreenViewModel
import app.multiscreen.PlayMediaCoroutine
import androidx.lifecycle.LifecycleCoroutineScope
import com.welbera.androidiptv.views.VideoView
import player.AspectRatio

/*
 * The helpers the two-screen view calls; the coroutine bodies are in app.multiscreen.
 */

/** Plays the channel on the given screen's player. */
suspend fun playMedia(fragment: MultiscreenFragment, channelId: Int, playerIn: Player) =
    PlayMediaCoroutine(fragment, channelId, playerIn).run()

/** Loads the categories the pickers offer. */
suspend fun loadCategories(viewModel: MultiscreenViewModel) = LoadCategoriesCoroutine(viewModel).run()

/** Loads the channels of a category (-1 all) for the channel picker. */
suspend fun loadChannels(viewModel: MultiscreenViewModel, categoryId: Int) = LoadChannelsCoroutine(viewModel, categoryId).run()

/** Binds the player to the scope that runs its work. */
fun Player.initialize(scope: LifecycleCoroutineScope) = attachScope(scope)

val MultiscreenBinding.video1: VideoView get() = videoView1

val MultiscreenBinding.video2: VideoView get() = videoView2

/**
 * Shapes the picture (the view's first child) to the ratio, as large as fits and centred; from now
 * on at every layout, in place of the ratio set before (its listener is kept in the view's tag).
 */
fun VideoView.setAspectRatio(ratio: AspectRatio) {
    val shape = View.OnLayoutChangeListener { view, left, top, right, bottom, _, _, _, _ ->
        val picture = (view as VideoView).getChildAt(0) ?: return@OnLayoutChangeListener
        val width = right - left
        val height = bottom - top
        val params = picture.layoutParams as android.widget.FrameLayout.LayoutParams
        var pictureWidth = width
        var pictureHeight = height
        if (ratio.width > 0 && ratio.height > 0 && width > 0 && height > 0) {
            if (width * ratio.height > height * ratio.width) {
                pictureWidth = height * ratio.width / ratio.height
            } else {
                pictureHeight = width * ratio.height / ratio.width
            }
        }
        if (params.width != pictureWidth || params.height != pictureHeight) {
            params.width = pictureWidth
            params.height = pictureHeight
            params.gravity = android.view.Gravity.CENTER
            picture.layoutParams = params
        }
    }
    (tag as? View.OnLayoutChangeListener)?.let(::removeOnLayoutChangeListener)
    tag = shape
    addOnLayoutChangeListener(shape)
    requestLayout()
}
