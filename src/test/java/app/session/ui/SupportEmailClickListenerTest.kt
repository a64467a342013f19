package app.session.ui

import android.content.Intent
import android.view.View
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.bravovik.remoteforrca.viewsused.IfYouNeedHelpView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportEmailClickListenerTest {

    @Test
    fun mailsSupportAboutTheAdapter() {
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        val help = IfYouNeedHelpView(activity, Robolectric.buildAttributeSet().build())
        SupportEmailClickListener("LanTvAdapter", help).onClick(View(activity))
        val chooser = shadowOf(activity).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertArrayEquals(arrayOf(activity.getString(R.string.support_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(activity.getString(R.string.a_problem_title, "LanTv"), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
