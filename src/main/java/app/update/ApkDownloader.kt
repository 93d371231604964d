/*
 * Downloads an APK over HTTP into the app's files directory, then hands it to the system package
 * installer on the main thread. download runs the request, copies the body to update.apk and
 * reports a short file to Bugsnag. It then passes the file to ApkInstaller. Any throwable along
 * the way, including the one install throws for a file that isn't a parseable archive, is reported
 * and shown as an error dialog.
 */
package app.update

import app.dialog.AlertDialogFragment
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request

class ApkDownloader(private val activity: UpdateActivity, private val apkUrl: String) {
    suspend fun download() {
        try {
            val cacheControl = CacheControl.Builder().noCache().build()
            val request = Request.Builder()
                    .url(apkUrl)
                    .cacheControl(cacheControl)
                    .build()

            val httpClient = OkHttpClient()
            // execute blocks the calling thread until the response headers arrive.
            val responses = httpClient.newCall(request).execute()
            var inputStream: InputStream? = null

            var fileSize = 0L

            // On a non-success status inputStream stays null, so nothing is written and the
            // installer's archive check later fails.
            if (responses.isSuccessful) {
                // contentLength is -1 when the length is unknown, and then the size check below
                // can never fire.
                fileSize = responses.body?.contentLength() ?: 0
                Bugsnag.getClient().leaveBreadcrumb("APK response received", mapOf(
                        "filesize" to fileSize
                ), BreadcrumbType.LOG)
                inputStream = responses.body?.source()?.inputStream()
            }

            val file = File(activity.filesDir, "update.apk")

            // Deleting first keeps an APK left over from an earlier run from being installed when
            // this download writes nothing.
            if (file.exists()) {
                file.delete()
            }

            inputStream?.use { inp ->
                FileOutputStream(file).use { out -> inp.copyTo(out) }
            }

            // For example, 5000000 bytes expected but 4200000 written is reported, yet
            // installation is still attempted and the archive check decides.
            if (file.exists() && file.length() < fileSize) {
                val message = "File couldn't be downloaded successfully. Expected size ${fileSize} , Downloaded Size: ${file.length()}"
                Bugsnag.getClient().notify(Throwable(message), null)
            }

            withContext(Dispatchers.Main) {
                ApkInstaller(activity, file).install()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            Bugsnag.getClient().notify(e, null)

            withContext(Dispatchers.Main) {
                val fm = activity.supportFragmentManager
                AlertDialogFragment().apply {
                    this.fragmentManager = fm
                    this.title = "Update Error"
                    this.message = "App couldn't be updated. Please try again later"
                    this.button1Text = "OK"
                    this.onButton1Listener = { dialog, _ ->
                        dialog?.dismiss()
                    }
                }.show(fm, null)
            }
        }
    }

    private class ApkInstaller(private val activity: UpdateActivity, private val file: File) {
        fun install() {
            // Flags 0 only tests that the file parses as a package.
            if (activity.packageManager.getPackageArchiveInfo(file.absolutePath, 0) != null) {

                activity.progressDialog.value.dismiss();

                // Provide uri from file.
                val apkUri = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    // On API 24 and later a file URI can't be shared with another app, so a
                    // FileProvider content URI is used; its authority must match the provider
                    // declared in the manifest.
                    FileProvider.getUriForFile(activity, "com.qvisiondeluxe.qd.provider", file)
                } else {
                    file.setReadable(true, false)
                    Uri.fromFile(file)
                }

                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(apkUri, "application/vnd.android.package-archive")
                    // Assigning flags replaces any existing ones. The read grant is added
                    // afterwards so the installer can open the content URI.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                activity.startActivity(intent)
            } else {
                throw Throwable("App is not a valid APK file")
            }
        }
    }
}
