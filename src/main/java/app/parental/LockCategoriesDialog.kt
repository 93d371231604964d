package app.parental

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.welbera.androidiptv.databinding.DialogLockCategoriesBinding
import app.dialog.FullScreenDialogFragment
import app.data.settings.viewBinding
import app.di.ViewModelFactory
import com.welbera.dataprovider.models.Category
import com.qvisiondeluxe.qd.R
import kotlinx.coroutines.launch

/**
 * Dialog used to lock individual categories.
 *
 * The dialog displays a list of [Category]s obtained from the data repository. When a category is
 * clicked the [ParentalCategoriesViewModel] is asked to toggle the locked state for the category.
 */
class LockCategoriesDialog(
    private val factory: ViewModelFactory,
    private val adapter: CategoryAdapter
) : FullScreenDialogFragment() {

    private val binding by viewBinding(DialogLockCategoriesBinding::bind)
    /**
     * Scoped to this dialog, so category state lives only as long as the dialog.
     */
    private val viewModel by viewModels<ParentalCategoriesViewModel>(
        ownerProducer = { this },
        factoryProducer = { factory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogLockCategoriesBinding.bind(
        inflater.inflate(R.layout.dialog_lock_categories, container, false)
    ).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Notify the view model when a category is clicked.
        adapter.categoryClickListener = {
            viewModel.toggleCategoryLockState(
                it,
            )
        }

        (binding.categories as RecyclerView).apply {
            adapter = this@LockCategoriesDialog.adapter
            // Column count and alignment are set only on the leanback list; a plain RecyclerView
            // just gets the adapter.
            if (this is VerticalGridView) {
                setNumColumns(1)
                windowAlignment = 0
                // Keeps the focused row 40% down the visible height while scrolling.
                windowAlignmentOffsetPercent = 40f
            }
        }
        // Observed with the view lifecycle so a recreated view does not keep a stale observer.
        viewModel.categories.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // Fetch categories based on the requested type.
        val type = requireArguments().getInt("type", 0)
        // Runs in the view model's scope with its handler, so collection outlives view recreation
        // and errors go to that handler.
        viewModel.viewModelScope.launch(viewModel.handler) {
            // Type 1 shows movie categories, 2 series categories, and any other value, including a
            // missing argument, shows all categories.
            val flow = when (type) {
                1 -> viewModel.repository.categoryDao
                    .getCategoriesByType("movie")
                2 -> viewModel.repository.categoryDao
                    .getCategoriesByType("series")
                else -> viewModel.repository.getCategories(observe = true)
            }
            // Each emitted list replaces the previous one, so lock toggles written to the database
            // show up without a manual refresh.
            flow.collect { viewModel.categories.value = it }
        }
    }
}
