/*
 * A full-screen dialog that shows a theme's name and preview images, read from that theme's folder
 * under the app's files directory, and hands the theme's manifest to onThemeSelected when install
 * is pressed. onViewCreated wires the pager and buttons, then starts a coroutine that loads the
 * manifest and fills the screen. The manifest field is assigned only inside that coroutine, and
 * the install click reads it.
 */
package theme.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.data.ThemeManifestReader
import app.data.requireValid
import app.data.settings.viewBinding
import app.dialog.FullScreenDialogFragment
import app.preview.ImagePreviewAdapter
import com.welbera.androidiptv.databinding.ThemePreviewDialogBinding
import com.welbera.dataprovider.models.AppTheme
import com.welbera.dataprovider.models.ThemeManifest
import com.qvisiondeluxe.qd.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class ThemePreviewDialog(private val appTheme: AppTheme) : FullScreenDialogFragment() {

    private val themesDir by lazy { File(requireContext().filesDir, "themes") }
    /**
     * Resolves to files/themes/<appTheme.id>, and preview file names from the manifest are
     * resolved against this folder.
     */
    private val themeDir by lazy { File(themesDir, "${appTheme.id}/") }
    private lateinit var manifest: ThemeManifest
    private val binding by viewBinding(ThemePreviewDialogBinding::bind)
    private val adapter by lazy { ImagePreviewAdapter() }

    @JvmField
    var onThemeSelected: ((ThemeManifest) -> Unit)? = null

    @JvmField
    var onDismissed: ((ThemePreviewDialog) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only inflates the layout here, while the binding property binds the view for the other
        // methods.
        return ThemePreviewDialogBinding.bind(inflater.inflate(R.layout.theme_preview_dialog, container, false))
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.pager.apply {
            adapter = this@ThemePreviewDialog.adapter
        }


        binding.btnInstall.setOnClickListener {
            val selected = manifest

            onThemeSelected?.invoke(selected)
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }

        lifecycleScope.launch(Dispatchers.Main) {

            // The block reruns each time the dialog returns to STARTED and is cancelled when it
            // drops below, so the manifest is reloaded and the list resubmitted on every restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                // The progress layout stays visible until the manifest and preview list are ready.
                binding.contentLayout.visibility = View.GONE
                binding.progressLayout.visibility = View.VISIBLE

                // The manifest is read on the IO dispatcher and then assigned back on the main
                // dispatcher before any view uses it.
                manifest = withContext(Dispatchers.IO) {
                    ThemeManifestReader(appTheme, themeDir)
                }


                binding.title.text = manifest.name

                manifest.previews.map {
                    File(themeDir, it)
                }.onEach {
                    // requireValid is called on every preview path before the list reaches the
                    // adapter.
                    this@repeatOnLifecycle.requireValid(it.absolutePath)
                }.let {
                    adapter.submitList(it)
                }
                binding.contentLayout.visibility = View.VISIBLE
                binding.progressLayout.visibility = View.GONE

                binding.btnInstall.requestFocus()
            }
        }
    }

}
