/*
 * Handles the main menu's three items by position. Item 0 gathers every asset file of the selected
 * patches into [directory, file] pairs and passes them to uninstallPatch, for an app the user
 * picks or for the fixed package. Item 1 opens a group link in whatever app handles its custom
 * scheme. Item 2 shows the about dialog. Item 0 depends on MainActivity's permission check and its
 * installing flag.
 */
package cn.selvanix.dnf

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import cn.selvanix.dnf.popup.DialogPopup
import cn.selvanix.dnf.popup.MenuPopup
import cn.selvanix.dnf.popup.SelectAppPopup
import com.lxj.xpopup.XPopup
import utils.ContextProvider

class MainMenuPopup(private val activity: MainActivity, data: List<String>) :
    MenuPopup(activity, data) {
    override fun onItemSelected(position: Int) {
        when (position) {
            // checkDataPermission runs first because of short-circuiting, so it may open settings
            // or the grant dialog even while a run is in progress.
            0 -> if (activity.checkDataPermission() && !activity.installing) {
                val list = ArrayList<List<String>>()

                for (npkFile in activity.npkFiles) {
                    if (npkFile.isSelect) {
                        // Lists the file names inside the patch's asset folder; a missing or empty
                        // folder adds nothing. Example: a selected entry whose folder holds two
                        // files adds two pairs.
                        val fileList = activity.assets.list(npkFile.fileDir)
                        if (fileList == null || fileList.size == 0) {
                            continue
                        }

                        for (asset in fileList) {
                            // Builds the [directory, file] pairs that installPatch and
                            // uninstallPatch read by index.
                            list.add(listOf(npkFile.fileDir, asset))
                        }
                    }
                }

                // Nothing is done beyond the toast when the selected patches yield no files.
                if (list.size <= 0) {
                    Toast.makeText(ContextProvider.getContext(), "至少选择一个补丁", Toast.LENGTH_SHORT).show()
                } else if (activity.useOurPlayView.isChecked()) {
                    val popup = object : SelectAppPopup(activity) {
                        override fun onAppSelected(packageName: String?) {
                            activity.uninstallPatch(
                                list,
                                packageName!! + "%2Fgameplugins%2Fcom.nexon.mdnf"
                            )
                        }
                    }
                    // Back presses and outside touches do not dismiss this popup, so it closes
                    // only through its own controls.
                    XPopup.Builder(ContextProvider.getContext())
                        .dismissOnBackPressed(false)
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(false)
                        .asCustom(popup)
                        .show()
                } else {
                    activity.uninstallPatch(list, "com.nexon.mdnf")
                }
            }

            1 -> {
                val intent = Intent()
                intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_GROUP_KEY"))
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // link; the catch turns that into a toast.
                try {
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(ContextProvider.getContext(), "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                val popup = DialogPopup(
                    activity,
                    "关于应用",
                    "欢迎使用DNF小助手，如有问题可加群123456789反馈。\n\n使用方法：先更新完游戏，然后关闭游戏，选择补丁，然后点击一键添加补丁，最后启动游戏即可，如果使用OurPlay请把选项打开即可。\n\n使用须知：汉化补丁为替换本地资源文件，涉及文件修改，如后续官方检测造成封号等问题需自行承担。",
                    "关闭",
                    "确认"
                )
                XPopup.Builder(ContextProvider.getContext())
                    .isDestroyOnDismiss(true)
                    .asCustom(popup)
                    .show()
            }
        }
    }
}
