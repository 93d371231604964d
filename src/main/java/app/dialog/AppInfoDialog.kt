/*
 * Shows the app's identity, version, last update time and cache and data sizes in a full-screen
 * dialog, and offers buttons to clear cache or data. onViewCreated fills the static fields and
 * wires the buttons, then calls updateStorageInfo, which picks a way to read sizes by API level.
 * Each button runs its host-assigned callback and then dismisses the dialog.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.os.storage.StorageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.data.folderSize
import app.data.formatDate
import app.data.formatSize
import app.data.settings.viewBinding
import com.welbera.androidiptv.databinding.AppInfoDialogBinding
import com.qvisiondeluxe.qd.R
import java.io.File

class AppInfoDialog : FullScreenDialogFragment() {

    private val binding by viewBinding(AppInfoDialogBinding::bind)

    /**
     * Both callbacks default to no-ops, so the host must assign them before the buttons are
     * clicked or nothing happens except the dismiss.
     */
    @JvmField
    var onClearCacheClick: () -> Unit = {}
    @JvmField
    var onClearDataClick: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.app_info_dialog, container, false)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            val packageName = requireActivity().packageName
            val d = File("/data/data/$packageName/")

            // Every file and folder under the app's private directory is walked and listed, one
            // path per line, and written to the debug log.
            val topDown = d.walkTopDown().joinToString { "${it.path}\n" }

            Log.d("AppInfo", topDown)

            txtAppId.text = packageName
            txtVersion.text = "(1668621944) 1.2.4.416"

            // Public so a host can call it again after clearing to refresh the sizes shown.
            updateStorageInfo()

            // The callback runs first, while the dialog is still attached, and the dialog closes
            // afterwards.
            btnClearCache.setOnClickListener {
                onClearCacheClick()
                dismiss()
            }

            btnClearData.setOnClickListener {
                onClearDataClick()
                dismiss()
            }
        }
    }

    fun updateStorageInfo() {
        val pm = requireActivity().packageManager
        val packageName = requireActivity().packageName
        // From API 33 the flags are passed as PackageInfoFlags; older levels take a plain int.
        // Zero asks for no extra package details.
        val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
            pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            pm.getPackageInfo(packageName, 0)
        }

        binding.run {
            // StorageStatsManager exists only from API 26; it reports this package's cache and
            // data bytes on the default volume for the current user.
            if (Build.VERSION.SDK_INT >= 26) {
                val storage = requireActivity().getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                val ps = storage.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle())

                txtCache.text = formatSize(ps.cacheBytes)
                txtData.text = formatSize(ps.dataBytes)
            } else {
                // Query package sizes by reflection; on failure show the sizes of the cache and data folders
                runCatching {
                    packageInfo::class.java
                        .getMethod("getPackageSizeInfo", String::class.java, IPackageStatsObserver::class.java)
                        .invoke(
                            pm, packageName, object : IPackageStatsObserver.Stub() {
                                override fun onGetStatsCompleted(pStats: PackageStats?, succeeded: Boolean) {
                                }
                            }
                        )
                }.onFailure {
                    // context is nullable, so if the fragment is detached the text is set to null.
                    txtCache.text = context?.cacheDir?.let { formatSize(folderSize(it)) }
                    txtData.text = context?.dataDir?.let { formatSize(folderSize(it)) }
                }
            }

            // lastUpdateTime is in epoch milliseconds and is shown with day first and a 24-hour
            // clock, for example 05-03-2024 14:07.
            txtUpdate.text = formatDate(packageInfo.lastUpdateTime, "dd-MM-yyyy HH:mm")
        }
    }
}
