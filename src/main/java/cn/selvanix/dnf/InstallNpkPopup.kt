/*
 * Once the user picks an app, appends the encoded gameplugins path to its package name and starts
 * installPatch with the stored handler and file pairs.
 */
package cn.selvanix.dnf

import cn.selvanix.dnf.popup.SelectAppPopup
import app.listeners.StatusHandler

class InstallNpkPopup(
    private val activity: MainActivity,
    private val handler: StatusHandler,
    private val fileList: ArrayList<List<String>>
) : SelectAppPopup(
    activity
) {
    override fun onAppSelected(packageName: String?) {
        activity.installPatch(
            packageName!! + "%2Fgameplugins%2Fcom.nexon.mdnf", handler, fileList
        )
    }
}
