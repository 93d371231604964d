/*
 * Runs two video players side by side and lets the user pick a channel for each one through two
 * dialogs in a row. Tapping a screen opens a category dialog and records that screen's number in
 * the view model. Picking a category loads that category's channels. Each emission of the channel
 * flow then opens a channel dialog. The chosen channel plays on the screen whose number was
 * recorded. The players are created in onAttach, bound to views in onViewCreated, and stopped and
 * marked released in onDestroyView.
 */
package com.welbera.androidiptv.multiscreen

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseFragment
import com.welbera.androidiptv.databinding.FragmentMultiscreenBinding
import com.qvisiondeluxe.qd.R
import di.ViewModelFactory
import app.dialog.ContextMenuDialog
import extensions.appComponent
import extensions.collectWhenStarted
import extensions.viewBinding
import com.google.common.collect.ImmutableMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playback.PlayerImpl
import player.AspectRatio
import app.media.Player
import providers.ProviderArgs
import app.multiscreen.MultiscreenViewModel
import kotlin.reflect.KProperty

class MultiscreenFragment : BaseFragment() {

    private val binding by viewBinding(FragmentMultiscreenBinding::bind)
    val viewModel: MultiscreenViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in onAttach, so onViewCreated and onDestroyView may use it only after the fragment
     * is attached.
     */
    lateinit var player1: Player
    lateinit var player2: Player

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val appGraph = appComponent.dashboard().appComponentImpl
        val providerArgs = ProviderArgs(
            categoryRepositoryProvider = appGraph.categoryRepository,
            channelRepositoryProvider = appGraph.channelRepository,
            settingsProvider = appGraph.settingsProvider,
            1
        )
        // The four arguments form two map entries: appGraph.viewModelKey maps to
        // appGraph.viewModelProvider, and MultiscreenViewModel's class maps to providerArgs.
        viewModelFactory = ViewModelFactory(
            ImmutableMap.of(
                appGraph.viewModelKey,
                appGraph.viewModelProvider,
                MultiscreenViewModel::class.java,
                providerArgs
            )
        )
        // A new pair of players is built on each attach, both from the graph's context rather than
        // the fragment.
        player1 = PlayerImpl(appGraph.context)
        player2 = PlayerImpl(appGraph.context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentMultiscreenBinding.bind(
            inflater.inflate(R.layout.fragment_multiscreen, container, false)
        ).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each player is stopped before it is marked RELEASED, and the two are handled in the same
        // order.
        player1.stop()
        player1.setState(Player.State.RELEASED)
        player2.stop()
        player2.setState(Player.State.RELEASED)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        // The players get the fragment's lifecycleScope, not viewLifecycleOwner's, so their
        // coroutines are tied to the fragment's lifecycle rather than the view's.
        player1.initialize(lifecycleScope)
        player2.initialize(lifecycleScope)
        binding.video1.apply {
            setAspectRatio(AspectRatio.AR_16_9_FIT_PARENT)
        }
        binding.video2.apply {
            setAspectRatio(AspectRatio.AR_16_9_FIT_PARENT)
        }
        player1.setVideoView(binding.video1)
        player2.setVideoView(binding.video2)

        binding.video1.setOnClickListener  {
            showCategoryPicker(1)
        }

        binding.video2.setOnClickListener  {
            showCategoryPicker(2)
        }

        // A focused screen drops to half opacity as its focus cue and returns to full opacity when
        // focus leaves.
        binding.video1.setOnFocusChangeListener {
                view, b ->
            if (b) {
            binding.video1.alpha = 0.5f
            }
            else {
                binding.video1.alpha = 1f
            }
        }
        binding.video2.setOnFocusChangeListener {
                view, b ->
            if (b) {
                binding.video2.alpha = 0.5f
            }
            else {
                binding.video2.alpha = 1f
            }
        }

        // Every new channel list opens a fresh dialog, and the flow is collected only while the
        // view lifecycle is started; dialog work is switched to the main thread.
        viewModel.channels.collectWhenStarted(viewLifecycleOwner.lifecycleScope, viewLifecycleOwner.lifecycle) { list ->
            withContext(Dispatchers.Main) {
                val dialog = ContextMenuDialog()
                dialog.title = "Select Channels"
                dialog.onMenuSelected = { menu ->

                    // Index 1 targets the first screen, anything else the second
                    val playerTouse = if (viewModel.selectedCategoryIndex == 1) player1 else player2
                    if (viewModel.settings.user != null && viewModel.settings.server != null) {
                        // Playback waits until the fragment is at least started.
                        lifecycleScope.launchWhenStarted {
                            playMedia(
                                fragment = this@MultiscreenFragment,
                                channelId = menu.menuId,
                                playerIn = playerTouse
                            )
                        }
                    }
                    dialog.dismiss()
                }
                dialog.setMenuItems(list.toMutableList())
                dialog.show(childFragmentManager, null)
            }
        }
        // Categories load in the view model's scope, so the load is not cancelled with the view.
        viewModel.viewModelScope.launch {
            loadCategories(viewModel)
        }

    }

    /**
     * Opens the category picker for screen [outputIndex] (1 or 2); the Java click listeners call it
     * by this name.
     */
    @JvmName("showCategoryPicker")
    fun openCategoryPicker(outputIndex: Int) = showCategoryPicker(outputIndex)

    @JvmName("pickCategory")
    private fun showCategoryPicker(outputIndex: Int)
    {
        // This must be set before the channel dialog appears, because that dialog's selection
        // handler reads it to choose the player.
        viewModel.selectedCategoryIndex = outputIndex
        // This takes the category list as it is when the dialog opens, so a later update does not
        // refresh a dialog that is already showing.
        val list = viewModel.categories.value
            val dialog = ContextMenuDialog()
            dialog.title = "Select Category"
            dialog.onMenuSelected = { menu ->
                dialog.dismiss()
                viewModel.viewModelScope.launch {
                    // Loading channels updates viewModel.channels, and the collector in
                    // onViewCreated then shows the channel dialog.
                    loadChannels(viewModel, menu.menuId)
                }
            }
            dialog.setMenuItems(list.toMutableList())
            dialog.show(childFragmentManager, null)


    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /** The delegated properties of this fragment, as the click listeners read them: [binding]. */
        @JvmField
        val bindingProperties: Array<KProperty<Any>> = arrayOf(MultiscreenFragment::binding)
    }
}
