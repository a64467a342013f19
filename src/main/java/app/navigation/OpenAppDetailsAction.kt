/*
 * Opens the system app-details settings screen for this app's own package when the warning dialog
 * action fires. The dialog argument is not used.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import app.dialog2.CentralWarningDialog

class OpenAppDetailsAction(private val context: AdActivity) : (CentralWarningDialog) -> Unit {
    override fun invoke(dialog: CentralWarningDialog) {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }
}
