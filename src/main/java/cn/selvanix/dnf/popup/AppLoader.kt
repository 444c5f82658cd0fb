/*
 * Builds a list of installed packages on whichever thread invokes it, keeps only the packages
 * whose label contains a fixed name, and passes that result to AppListUpdateTask on the main
 * thread. SelectAppPopup runs it as a thread block. The RecyclerView, popup and loading view it
 * holds go unchanged to the update task, which is the only consumer of the filtered list.
 */
package cn.selvanix.dnf.popup

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

import common.AppInfo

import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import task.AppListUpdateTask

import java.util.ArrayList

class AppLoader (
    private val recyclerView: RecyclerView,
    private val popup: SelectAppPopup,
    private val loadingView: View
) : () -> Unit {
    override fun invoke() {
        val dataList = ArrayList<AppInfo>()
        val pm = Utils.getApp().packageManager
        // Flag 0 requests no extra package details; a null PackageManager leaves dataList empty,
        // and the update task still runs, with an empty list.
        val installedPackages = pm?.getInstalledPackages(0)
        installedPackages?.let { packageInfos ->
            for (info in packageInfos) {
                val appInfo = info?.let { pkgInfo ->
                    val version = pkgInfo.versionName
                    val versionCode = pkgInfo.versionCode
                    val packageName = pkgInfo.packageName
                    val applicationInfo: ApplicationInfo? = pkgInfo.applicationInfo
                    val appName: String
                    val appIcon: Drawable?
                    val codePath: String
                    val isSysApp: Boolean
                    // A package without ApplicationInfo gets an empty name, so the name filter
                    // below never keeps it.
                    if (applicationInfo == null) {
                        appName = ""
                        appIcon = null
                        codePath = ""
                        isSysApp = false
                        return@let AppInfo(packageName, appName, appIcon, codePath, version, versionCode, isSysApp)
                    } else {
                        appName = applicationInfo.loadLabel(pm).toString()
                        appIcon = applicationInfo.loadIcon(pm)
                        codePath = applicationInfo.sourceDir
                        // The bitwise test on the system flag is nonzero only for packages marked
                        // as system apps.
                        isSysApp = applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
                    }
                    return@let AppInfo(
                        packageName,
                        appName,
                        appIcon,
                        codePath,
                        version,
                        versionCode,
                        isSysApp
                    )
                }

                // Null entries in the installed list produce a null appInfo here and are skipped.
                appInfo?.let {
                    dataList.add(it)
                }
            }
        }

        val targets = ArrayList<AppInfo>()
        // The filter is a case-insensitive substring match on model.appName. For example, "ourplay加速器"
        // is kept.
        val label = "OurPlay".lowercase()
        for (model in dataList) {
            if (model.appName.lowercase().contains(label)) {
                targets.add(model)
            }
        }


        // The task receives only the filtered targets, not the full dataList.
        val updateTask = AppListUpdateTask(recyclerView, popup, loadingView, targets)

        // 确保在主线程运行UI更新任务
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 当前就在主线程，直接执行
            updateTask.run()
        } else {
            // 不在主线程，使用Handler切换到主线程执行
            ThreadUtils.getMainHandler().post(updateTask)
        }

    }

}
