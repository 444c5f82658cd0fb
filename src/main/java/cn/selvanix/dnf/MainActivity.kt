/*
 * Runs the patch screen: it loads the patch list on a worker thread, checks a version endpoint,
 * and copies patch files into another app's Android/data folder or deletes them from it.
 * installPatch and uninstallPatch both take [asset directory, file name] pairs and work on a
 * background thread. Each sets the shared installing flag while it runs, so the menu can refuse a
 * second run. On Android R and later, files go through the Storage Access Framework using a
 * persisted tree grant on Android/data; below R they are plain files under external storage.
 * Progress goes to a caller-supplied Handler, and results are posted to the UI thread as
 * runnables.
 */
package cn.selvanix.dnf

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.DocumentsContract
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.RecyclerView
import cn.selvanix.dnf.entity.Config
import cn.selvanix.dnf.entity.NpkFile
import cn.selvanix.dnf.popup.DialogPopup
import cn.selvanix.dnf.popup.LoadingPopup
import com.bitvale.switcher.SwitcherX
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.lxj.xpopup.XPopup
import utils.ContextProvider
import app.listeners.DeleteErrorRunnable
import app.listeners.ImmersionActivity
import app.listeners.InitFilesAction
import app.listeners.InstallClickListener
import app.listeners.MenuClickListener
import app.listeners.ProgressTextUpdater
import app.listeners.StoragePermissionCallback
import app.listeners.ToastRunnable
import app.listeners.UriPermissionCallback
import listeners.VersionCheckCallback
import app.widget.WidgetUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class MainActivity : ImmersionActivity() {
    @JvmField
    var installing: Boolean = false
    /**
     * Patch entries for the list; MainMenuPopup reads each entry's isSelect and fileDir to build
     * the pair list it passes on.
     */
    @JvmField
    var npkFiles: List<NpkFile> = ArrayList()

    @JvmField
    var config: Config? = null
    /**
     * These views are bound in onCreate right after setContentView; reading any of them before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var bottomCard: View
    lateinit var downloadView: View
    lateinit var loadingView: View
    lateinit var useOurPlayView: SwitcherX
    lateinit var loadImg: ImageView
    lateinit var downLoadImg: ImageView
    lateinit var downloadFileText: TextView
    lateinit var downloadFileNameText: TextView
    lateinit var downloadBtnText: TextView

    /**
     * While loading, the APNG animation plays in loadImg and the list and bottom card are hidden;
     * clearing the drawable afterwards stops the animation from being shown.
     */
    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            val loader = ResourceStreamLoader(this, R.raw.loading)
            val drawable = APNGDrawable(loader)
            loadImg.setImageDrawable(drawable)

            loadingView.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            bottomCard.visibility = View.GONE
        } else {
            loadImg.setImageDrawable(null)

            loadingView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            bottomCard.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the progress overlay and a busy label on the add button while a copy runs; false hides
     * the overlay and restores the normal add label.
     */
    fun setDownloadState(isDownload: Boolean) {
        if (isDownload) {
            val loader = ResourceStreamLoader(this, R.raw.loading)
            val drawable = APNGDrawable(loader)
            downLoadImg.setImageDrawable(drawable)

            downloadView.visibility = View.VISIBLE
            downLoadImg.visibility = View.VISIBLE
            downloadFileText.visibility = View.VISIBLE
            downloadFileNameText.visibility = View.VISIBLE
            downloadBtnText.text = "添加中，请勿操作"
        } else {
            downLoadImg.setImageDrawable(null)

            downloadView.visibility = View.GONE
            downLoadImg.visibility = View.GONE
            downloadFileText.visibility = View.GONE
            downloadFileNameText.visibility = View.GONE
            downloadBtnText.text = "一键添加补丁"
        }
    }

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires; UriPermissionCallback receives the folder the user
     * picked in requestAndroidDataPermission.
     */
    val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            UriPermissionCallback(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        loadImg = findViewById(R.id.loadImg)
        loadingView = findViewById(R.id.loadingView)
        recyclerView = findViewById(R.id.recyclerView)
        bottomCard = findViewById(R.id.bottomCard)
        useOurPlayView = findViewById(R.id.useOurPlay)
        downLoadImg = findViewById(R.id.downLoadImg)
        downloadView = findViewById(R.id.downloadView)
        downloadFileText = findViewById(R.id.downloadFileText)
        downloadFileNameText = findViewById(R.id.downloadFileNameText)
        downloadBtnText = findViewById(R.id.downloadBtnText)

        findViewById<View>(R.id.openMenu).setOnClickListener(MenuClickListener(this, 0))
        findViewById<View>(R.id.install).setOnClickListener(InstallClickListener(this, 0))

        // The legacy write permission is requested only when missing; the request is asynchronous,
        // so onCreate continues at once and StoragePermissionCallback.instance handles the answer.
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(StoragePermissionCallback.instance)
                .request()
        }

        // The loading state is shown before InitFilesAction starts, so the list stays hidden until
        // something calls setLoadingState(false).
        setLoadingState(true)

        thread(start = true, block = InitFilesAction(this))

        try {
            // Connect, write and read each time out after 30 seconds; the update.url system
            // property, when set, overrides the built-in request URL.
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)

            val okHttpClient = builder.build()

            val request = Request.Builder()
                .url(System.getProperty("update.url", "https://updates.example/app/dnfaide.php?v=1.4"))
                .build()

            val call: Call = okHttpClient.newCall(request)
            // enqueue runs the request on OkHttp's own threads and reports to
            // VersionCheckCallback, so network failures go there; the catch only sees errors
            // raised while building the request.
            call.enqueue(VersionCheckCallback(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gate for every patch operation: it returns false after starting recovery, either the app
     * settings screen or the folder-grant dialog, so the caller just stops. Example: on API 30
     * with storage granted but no persisted Android/data grant, it shows the dialog and returns
     * false.
     */
    fun checkDataPermission(): Boolean {
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Toast.makeText(ContextProvider.getContext(), "请允许读写权限", Toast.LENGTH_SHORT).show()
            PermissionUtils.launchAppDetailsSettings()
            return false
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!hasAndroidDataPermission()) {
                requestAndroidDataPermission()
                return false
            }
        }
        return true
    }

    // True when read access to Android/data has been persisted
    private fun hasAndroidDataPermission(): Boolean {
        // Compares the exact URI string, so a read grant on any other folder, including a child of
        // Android/data, does not count.
        for (permission in contentResolver.persistedUriPermissions) {
            if (permission.isReadPermission && permission.uri.toString() == ANDROID_DATA_URI) {
                return true
            }
        }
        return false
    }

    private fun requestAndroidDataPermission() {
        // Checks the SDK level and the grant again, so calling this when nothing is needed shows
        // no dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !hasAndroidDataPermission()) {
            val popup = object : DialogPopup(
                this@MainActivity,
                "授权提示",
                "需要授权data文件夹，否则无法正常操作\n\n注意：不要点击任何文件夹，直接点击底部按钮【使用此文件夹】",
                "取消",
                "授权"
            ) {
                // When the popup's close() runs, it dismisses itself and then opens the system
                // folder picker.
                override fun close() {
                    dismiss()
                    val activity = this@MainActivity
                    val launcher = activity.intentLauncher
                    val uri = Uri.parse(ANDROID_DATA_URI)
                    val documentFile = DocumentFile.fromTreeUri(activity, uri)
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    // These flags let the granted tree be persisted and later found by
                    // hasAndroidDataPermission.
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                    // EXTRA_INITIAL_URI opens the picker at Android/data, so the user can accept
                    // that folder without navigating.
                    intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, documentFile!!.uri)
                    launcher.launch(intent)
                }
            }
            // isDestroyOnDismiss frees the popup once it closes, so each call builds a fresh one.
            XPopup.Builder(ContextProvider.getContext())
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show()
        }
    }

    /**
     * Copies the bundled asset "dir/name" for each [dir, name] pair into the target's bundles
     * folder, one file at a time on a single worker thread. packageName is used exactly as given:
     * it goes to WidgetUtils.ensureDocumentDirs on R and later, and into a filesystem path below
     * R. Any exception stops the remaining files.
     */
    @SuppressLint("SetTextI18n")
    fun installPatch(packageName: String, statusHandler: Handler, dirList: ArrayList<List<String>>) {
        // This touches views before the worker starts, so installPatch must be called on the UI
        // thread.
        setDownloadState(true)
        installing = true

        thread(start = true) {
            try {
                val size: Int = dirList.size
                for (i in 0..<size) {
                    // The label for file i is posted to the UI thread before its copy begins.
                    runOnUiThread(ProgressTextUpdater(this, i, dirList))

                    val patchInfo: List<String> = dirList.get(i)

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // ensureDocumentDirs gives a document URI string for the bundles folder;
                        // each target is that string plus "%2F" and the file name. The call sits
                        // inside the loop, so it runs once per file.
                        val bundlesUri = WidgetUtils.ensureDocumentDirs(packageName, this)
                        // A copy left from an earlier install is removed first; a failed delete is
                        // ignored, so it alone does not abort the install.
                        val existing = DocumentFile.fromTreeUri(this, Uri.parse(bundlesUri + "%2F" + patchInfo.get(1)))
                        if (existing!!.exists()) {
                            try {
                                DocumentsContract.deleteDocument(
                                    getContentResolver(),
                                    existing.uri
                                )
                            } catch (ignored: Exception) {
                            }
                        }

                        val parent = DocumentFile.fromTreeUri(this, Uri.parse(bundlesUri))!!
                        // A failed create ends the copy here, with the provider's own error.
                        DocumentsContract.createDocument(
                            getContentResolver(),
                            parent.uri, "", patchInfo.get(1)
                        )

                        // The asset path and the target URI are both built from patchInfo[1]; use
                        // closes both streams even when a read or write throws.
                        getResources().getAssets().open(patchInfo.get(0) + "/" + patchInfo.get(1)).use { input ->
                            contentResolver.openOutputStream(
                                Uri.parse(
                                    bundlesUri +
                                            "%2F" +
                                            patchInfo.get(1)
                                )
                            )!!.use { output ->
                                val buffer = ByteArray(2048)
                                // available() is read once and used as the total for the
                                // percentage. Example: for a 10,000-byte asset, the first
                                // 2,048-byte read shows 2048 / 10000 * 100 = 20.48, displayed as
                                // 20%.
                                val available = input.available()

                                var length: Long = 0
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read == -1) {
                                        break
                                    }
                                    output.write(buffer, 0, read)
                                    length += read.toLong()
                                    // One Message is sent per chunk of up to 2,048 bytes;
                                    // obtainMessage takes it from the Handler's pool.
                                    val message = statusHandler.obtainMessage()
                                    message.obj =
                                        "复制补丁(" + (length.toFloat() / available * 100).toInt() + "%)：" + patchInfo.get(
                                            1
                                        )
                                    statusHandler.sendMessage(message)
                                }
                                output.flush()
                            }
                        }
                    } else {
                        // storagePath stays empty when external storage is not mounted, so the
                        // path then starts with "/Android/data/".
                        var storagePath = ""
                        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                            val externalStorageDirectory = Environment.getExternalStorageDirectory()
                            if (externalStorageDirectory != null) {
                                storagePath = externalStorageDirectory.absolutePath
                            }
                        }
                        val bundlesPath: String = StringBuilder().append(storagePath).append("/Android/data/")
                            .append(packageName)
                            .append("/files/PUB/Resource/patch_main/bundles").toString()
                        val file: File = File(bundlesPath)
                        // mkdirs also creates missing parent folders; if it fails, the
                        // FileOutputStream below throws and the catch reports the failure.
                        if (!file.exists()) {
                            file.mkdirs()
                        }
                        val targetPath = bundlesPath + '/' + patchInfo.get(1)
                        getResources().getAssets().open(patchInfo.get(0) + "/" + patchInfo.get(1)).use { input ->
                            val available = input.available()
                            // FileOutputStream truncates an existing file, so on this branch an
                            // earlier copy is overwritten without a separate delete.
                            FileOutputStream(File(targetPath)).use { output ->
                                val buffer = ByteArray(2048)
                                var length: Long = 0
                                while (true) {
                                    val read = input.read(buffer)
                                    if (read == -1) {
                                        break
                                    }
                                    output.write(buffer, 0, read)
                                    length += read.toLong()
                                    val message: Message = statusHandler.obtainMessage()
                                    message.obj =
                                        "复制补丁(" + (length.toFloat() / available * 100).toInt() + "%)：" + patchInfo.get(
                                            1
                                        )
                                    statusHandler.sendMessage(message)
                                }
                                output.flush()
                            }
                        }
                    }
                }
                // installing is cleared before the result is posted; the success path sends code 1
                // and the catch sends 0.
                installing = false
                this@MainActivity.runOnUiThread(ToastRunnable(this@MainActivity, 1))
            } catch (e: Exception) {
                // A failed copy ends the worker here, so the UI is unlocked and told.
                this.installing = false
                e.printStackTrace()
                this.runOnUiThread(ToastRunnable(this@MainActivity, 0))
            }
        }
    }

    /**
     * Deletes, from the bundles folder, each file named at index 1 of the pairs; the asset
     * directory at index 0 is not used here. A loading popup is shown first, and both target
     * locations are computed on the worker, though only the one matching the SDK level is used.
     */
    fun uninstallPatch(dirList: ArrayList<List<String>>, packageName: String) {
        val loadingPopup = LoadingPopup(this, "删除中，请稍后...")
        XPopup.Builder(ContextProvider.getContext())
            .dismissOnBackPressed(true)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(loadingPopup)
            .show()

        thread(start = true) {
            // The flag is set on the worker, just after the popup has been shown.
            this.installing = true

            val documentPath: String = WidgetUtils.ensureDocumentDirs(packageName, this)
            val filePath: String = WidgetUtils.getBundlesPath(packageName)
            // On R and later the target is the document URI plus "%2F" and the name; below R it is
            // the getBundlesPath folder plus "/" and the name.
            for (patchInfo in dirList) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        deletePath(
                            this,
                            documentPath + "%2F" + patchInfo[1],
                            true
                        )
                    } else {
                        deletePath(
                            this,
                            filePath + '/' + patchInfo[1],
                            false
                        )
                    }
                } catch (e: Exception) {
                    // The first failure ends the deletion, so no success is reported after it.
                    e.printStackTrace()
                    this.installing = false
                    this@MainActivity.runOnUiThread { loadingPopup.dismiss() }
                    this@MainActivity.runOnUiThread(DeleteErrorRunnable.instance)
                    return@thread
                }
            }
            // Success is posted only after every entry has been handled without an exception.
            this@MainActivity.runOnUiThread(ToastRunnable(loadingPopup, 2))
            this.installing = false
        }
    }

    companion object {
        /**
         * Tree URI of primary storage's Android/data, with ":" and "/" percent-encoded. It is both
         * the picker's starting point and the exact string that hasAndroidDataPermission looks for
         * among persisted grants.
         */
        const val ANDROID_DATA_URI: String =
            "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata"

        /**
         * Deletes one target. With isDocument, path is a single document URI, removed only if it
         * exists. Otherwise it is a filesystem path: a regular file is deleted and throws
         * IOException on failure, a directory is removed recursively by FileUtils.delete, and a
         * missing path does nothing.
         */
        private fun deletePath(activity: MainActivity, path: String, isDocument: Boolean) {
            if (isDocument) {
                val uri = Uri.parse(path)
                // fromSingleUri is used because path points to one document, not to a tree.
                // A failed delete throws, so the caller reports it.
                if (DocumentFile.fromSingleUri(activity, uri)!!.exists()) {
                    DocumentsContract.deleteDocument(
                        activity.getContentResolver(), uri
                    )
                }
            } else {
                // An empty or whitespace-only path yields null and nothing is deleted; e.g. "   "
                // is skipped rather than resolved against the working directory.
                val file: File? = if (path.all { Character.isWhitespace(it) }) null else File(path)
                if (file != null) {
                    if (!file.isDirectory()) {
                        if (file.exists() && file.isFile()) {
                            if (!file.delete()) {
                                throw IOException("Failed to delete $path")
                            }
                        }
                    } else {
                        FileUtils.delete(file)
                    }
                }
            }
        }
    }
}
