/*
 * Shows a full-screen folder picker that starts at the stored recording path, or at recordingsPath
 * when that path is blank, and lists only the subdirectories of the current folder. The current
 * folder is held in selectedFile. Tapping a row, Up or Home changes it, and each then calls
 * refreshFiles to rebind the list and the path label. Select pushes the folder into the view
 * model's selected value, and its observer writes that value back as the recording path before the
 * dialog is dismissed.
 */
package ui.filepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.settings.recordingsPath
import app.data.settings.viewBinding
import app.dialog.FullScreenDialogFragment
import app.di.ViewModelFactory
import com.welbera.androidiptv.databinding.FilePickerFragmentBinding
import com.qvisiondeluxe.qd.R
import java.io.File

open class FilePickerFragment(factory: ViewModelFactory, private val adapter: FileAdapter) : FullScreenDialogFragment() {
    private val viewModel: FilePickerViewModel by viewModels { factory }
    private val binding by viewBinding(FilePickerFragmentBinding::bind)
    private var selectedFile: File? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FilePickerFragmentBinding.bind(inflater.inflate(R.layout.file_picker_fragment, container, false)).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        selectedFile = File(
            if (viewModel.pathProvider.path.isBlank()) recordingsPath else viewModel.pathProvider.path
        )
        adapter.onFileSelected = {
            selectedFile = it
            refreshFiles()
        }
        val files = binding.files as RecyclerView
        files.adapter = adapter
        files.layoutManager = LinearLayoutManager(requireContext())
        binding.btnUp.setOnClickListener {
            // At the filesystem root parentFile is null, so the folder stays the same.
            selectedFile = selectedFile?.parentFile ?: selectedFile
            refreshFiles()
        }
        viewModel.selected.observe(viewLifecycleOwner) { viewModel.pathProvider.recordingPath = it.path }
        binding.btnSelect.setOnClickListener {
            viewModel.selected.value = selectedFile!!
            dismiss()
        }
        binding.btnHome.setOnClickListener {
            selectedFile = File(
                if (viewModel.pathProvider.path.isBlank()) recordingsPath else viewModel.pathProvider.path
            )
            refreshFiles()
        }
        binding.btnDismiss.setOnClickListener {
            dismiss()
        }
        refreshFiles()
    }

    private fun refreshFiles() {
        // The fallback path is used only while selectedFile is null.
        val path = selectedFile?.path ?: if (viewModel.pathProvider.path.isBlank()) recordingsPath else viewModel.pathProvider.path
        // listFiles returns null for a missing or unreadable folder, and in that case the list is
        // shown empty.
        val files = File(path).listFiles { pathname -> pathname.isDirectory }?.toList() ?: ArrayList()
        adapter.submitList(files)
        binding.path.text = selectedFile?.path
    }
}
