/*
 * Holds one panel view as a public Java field through JvmField.
 */
package databinding

import android.view.View

class PanelBinding(@JvmField val panel: View)
