/*
 * Shows a menu list whose selection survives pause and resume, and passes focus and click
 * positions to subclass hooks. The shared MainViewModel comes from the parent fragment's store,
 * and a set of option buttons is published to it. Picking one of those options triggers a sync,
 * fullscreen, multiscreen navigation, chat or exit. On a VerticalGridView, selection changes go
 * through a conflated, debounced actor before reaching onPositionChanged. Each new menu list
 * restores the saved index and calls onMenuItemFocused once the list is committed.
 */
package app.navigation

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.createViewModelLazy
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.binding.MenuBinding
import app.chat.ChatFragment
import com.welbera.androidiptv.main.MainFragmentMobile
import com.qvisiondeluxe.qd.R
import app.data.requireValid
import app.di.ViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.withContext
import logging.Logger
import app.main.MainFragment
import app.main.MainViewModel
import app.main.PlayerMode
import app.menu.MenuAdapter
import app.menu.model.Option
import kotlin.reflect.KProperty
import app.data.settings.configureAlignment
import app.data.settings.isTelevision
import app.data.settings.runWhenStarted
import app.data.settings.viewBinding

/**
 * The [BaseMenuFragment] is a simple menu which remembers its last focused item
 */
abstract class BaseMenuFragment(
    private val factory: ViewModelFactory,
    private val adapter: MenuAdapter
) : Fragment() {

    /**
     * Resolved on first use, so it throws unless this fragment is attached as a child of another
     * fragment.
     */
    private val viewModelOwner = lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() as ViewModelStoreOwner }

    /**
     * Scopes MainViewModel to the parent's store, so fragments under the same parent share one
     * instance. Creation extras come from the parent's defaults when it has them, or are empty
     * otherwise.
     */
    private val viewModelHolder = createViewModelLazy(
        MainViewModel::class,
        { viewModelOwner.value.viewModelStore },
        {
            (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }, { factory }
    )

    /**
     * The binding is built from the fragment's view through MenuBinding::bind, not from the
     * inflate call in onCreateView.
     */
    private val bindingDelegate = viewBinding(MenuBinding::bind)
    private val binding: MenuBinding by bindingDelegate
    val viewModel: MainViewModel by viewModelHolder

    // Debounces selection changes before they reach onPositionChanged
    private val childActor = lifecycleScope.actor<Int>(
        Dispatchers.Main,
        Channel.CONFLATED
    ) {
        // The conflated channel keeps only the newest position, and debounce(250) lets a value
        // through only after 250 ms of quiet. Scrolling through 2, 3 and 4 quickly delivers just
        // 4. collectLatest cancels a call that is still running when a newer position arrives.
        consumeAsFlow().debounce(250).collectLatest { position ->
            onPositionChanged(position)
        }
    }

    /**
     * Holds selectedIndex, previousIndex and the menus LiveData that this fragment reads and
     * writes.
     */
    abstract val state: MenuViewModel

    /**
     * Called with a debounced grid selection, or directly from the focus listener when the
     * position differs from previousIndex.
     */
    abstract fun onPositionChanged(position: Int)

    /**
     * Called on item click, and after every list submit with the saved index, which can be -1.
     */
    abstract fun onMenuItemFocused(position: Int)

    /**
     * The main screen's view model, which the menus post navigation and options to.
     */
    fun getMainViewModel(): MainViewModel = viewModel

    fun getSharedViewModel(): MainViewModel = viewModel

    /**
     * The menu state under the name the home menu overrides; [state] by default.
     */
    open fun getMenuViewModel(): MenuViewModel = state

    /**
     * Opens the content of the menu at [position] while it is focused.
     */
    open fun openMenuFragment(position: Int) {}

    /**
     * Opens the menu at [position] as a two-pane screen when it is clicked.
     */
    open fun openMenuItem(position: Int) {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = MenuBinding.inflate(inflater, container, false).root

    override fun onPause() {
        // Stores the selected index under "position", beside the other arguments, before calling
        // super, so onResume can read it back.
        arguments = (arguments ?: bundleOf()).apply { putInt("position", state.selectedIndex) }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Falls back to -1 when there are no arguments or no saved "position", which the list
        // observer treats as no selection to restore.
        state.selectedIndex = arguments?.getInt("position", -1) ?: -1
    }

    /**
     * The parent must be a MainFragment on television and a MainFragmentMobile otherwise, or the
     * cast throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isTelevision()) {
            childFragmentManager.fragmentFactory = (requireParentFragment() as MainFragment).fragmentFactory
        } else {
            childFragmentManager.fragmentFactory = (requireParentFragment() as MainFragmentMobile).fragmentFactory
        }

        // The option ids published here are the ones the selectedChannel observer below switches
        // on.
        viewModel.channels.setValue(
            listOf(
                Option(1, R.drawable.ic_update),
                Option(5, R.drawable.ic_message),
                Option(2, R.drawable.ic_exit),
                Option(3, R.drawable.ic_multiscreen),
                Option(4, R.drawable.ic_fullscreen),
            )
        )

        viewModel.selectedChannel.observe(viewLifecycleOwner) { channel: Option? ->
            channel?.also {
                when (it.id) {
                    // Forces a playlist sync and an EPG update, then confirms with a short toast.
                    1 -> {
                        Logger.log("Using Force Sync to update playlist")
                        viewModel.syncPlaylist()
                        viewModel.forceEpgUpdate()
                        Toast.makeText(
                            requireContext(),
                            "Update Started",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    4 -> {
                        viewModel.navigationEvents.setValue(PlayerMode.FULLSCREEN)
                    }

                    // The navigation action differs because the television and mobile hosts are
                    // separate destinations.
                    3 -> {
                        if (isTelevision()) {
                            findNavController()
                                .navigate(R.id.action_mainFragment_to_multiscreenFragment)
                        } else {
                            findNavController()
                                .navigate(R.id.action_mainFragmentMobile_to_multiscreenFragment)
                        }
                    }

                    // Adds ChatFragment to the parent's manager with no arguments and no tag.
                    5 -> {
                        parentFragmentManager.beginTransaction()
                            .add(ChatFragment::class.java, null, null)
                            .commit()
                    }


                    // Posts null to updateEvents before sending a back press through the
                    // activity's dispatcher.
                    2 -> {
                        viewModel.updateEvents.setValue(null)
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }

            }
        }


        // The cast lets the same code serve layouts where menuList is a plain RecyclerView and
        // those where it is a VerticalGridView.
        val verticalGridView = binding.menuList as RecyclerView
        verticalGridView.adapter = adapter

        if (verticalGridView is VerticalGridView) {
            configureAlignment(verticalGridView, 12f)
            // Back removes this menu from the parent's manager. Returning false still lets the key
            // event reach its other handlers.
            verticalGridView.setOnKeyInterceptListener { event ->
                when (event.keyCode) {
                    KeyEvent.KEYCODE_BACK -> {
                        parentFragmentManager.commit {
                            setReorderingAllowed(true)
                            remove(this@BaseMenuFragment)
                        }
                    }
                    else -> Unit
                }
                false
            }

            verticalGridView.setOnChildSelectedListener { _, _, position, _ ->
                childActor.trySend(position)
            }
        } else {
            // Without a grid there is no debounce, so focus changes reach onPositionChanged
            // directly.
            adapter.focusListener = { position, _ ->
                onPositionChanged(position)
            }
        }

        state.menus.observe(viewLifecycleOwner) { channelList ->
            adapter.submitList(channelList) {
                // Runs after the new list is committed, so the saved index refers to rows that
                // exist.
                // The grid starts on the saved entry (the home menu's default is "Home"), so its
                // first selection opens that entry's content rather than the first entry's.
                if (state.selectedIndex >= 0) (binding.menuList as? VerticalGridView)?.selectedPosition = state.selectedIndex
                onMenuItemFocused(state.selectedIndex)
            }
        }

        adapter.clickListener = { position, _ ->
            onMenuItemFocused(position)
        }
        // Only reacts when the focused position actually changes
        adapter.focusListener = { position, _ ->
            if (state.previousIndex != position) {
                // Records the position before the hook runs, so focusing the same row again is
                // ignored. With previousIndex 2, focusing 2 does nothing, while focusing 3 stores
                // 3 and calls onPositionChanged(3).
                state.previousIndex = position
                onPositionChanged(position)
            }
        }

        // Gives the menu list focus on the main dispatcher once the view lifecycle is started,
        // after the requireValid check with its label.
        runWhenStarted(viewLifecycleOwner) {
            withContext(Dispatchers.Main) {
                requireValid("requestFocus NavFragment.repeatOn")
                binding.menuList.requestFocus()
            }
        }
    }

    companion object {
        /**
         * Exposes the binding property reference as a static field on the class.
         */
        @JvmField
        val menuProperties: Array<KProperty<Any?>> = arrayOf(BaseMenuFragment::binding)
    }
}
