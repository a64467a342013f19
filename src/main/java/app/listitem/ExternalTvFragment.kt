/*
 * Shows a panel for controlling an external TV. Until a name is saved under "last_selected_tv",
 * the volume, power, input and mute controls are drawn at half opacity and get no touch listeners.
 * Once a name exists, onCreateView restores saved per-button values and calls showSelectedTv,
 * which restores full opacity and attaches the listeners that turn presses into key commands. The
 * binding exists only between onCreateView and onDestroyView; showSelectedTv and isActive check it
 * for null, so they do nothing or return a default outside that window.
 */
package app.listitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.gms.common.api.internal.a_2
import com.google.android.gms.common.api.internal.c
import com.google.android.gms.common.api.internal.g
import com.google.android.gms.common.api.internal.h
import com.bravovik.remoteforrca.R
import app.bindings.ExpandListBinding
import app.clicks.ClickHandler
import app.clicks.TouchHandler
import app.color.OutlineTouchListener
import app.keyhandler.KeyCommand
import app.prefs.PrefsStore
import app.purchase.ButtonStyle
import app.remote.RemoteTab
import app.remote4.RemoteSession
import ui.actions.ActionDispatcher
import e2.ThemeUtils
import app.fragment.AnimUtils

class ExternalTvFragment : Fragment(), RemoteSession, RecycleViewCallbackType {

    @JvmField val controller: TvListPresenter = TvListPresenter()
    @JvmField var binding: ExpandListBinding? = null
    private val type: RemoteTab = RemoteTab.EXTERNAL_TV

    /**
     * Created once per fragment instance and reattached to each new view by showSelectedTv.
     */
    private val volumeTouchListener = TouchHandler(this, 4)

    /**
     * One listener instance shared by the power, input and mute containers.
     */
    private val buttonTouchListener =
        OutlineTouchListener( ActionDispatcher( this, 10 ), null, 2 )

    override fun isReady(): Boolean {
        return false
    }

    override fun isActive(): Boolean {
        // With no view this returns true; otherwise it returns the negation of
        // controller.toggleList for the current binding, so a true from toggleList means not
        // active.
        binding?.let {
            return controller.toggleList( it) == false
        } ?: return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_external_tv_new, container, false)
        val dataBinding = ExpandListBinding.bind(view)
        binding = dataBinding

        // Set on every view creation so the presenter calls back into this fragment.
        controller.listener = this
        binding!!.selectTVContainer.setOnClickListener( ClickHandler(this, 16))
        // A null value means no TV has been chosen yet and decides which branch runs below.
        val lastSelectedTv = (c() as PrefsStore).getString( "last_selected_tv", null)

        if (lastSelectedTv == null) {
            // The pressed image is shown here, in the night or day variant.
            val resid: Int = if (ThemeUtils.isNightMode(resources)) {
                R.drawable.external_tv_select_tv_pressed_night
            } else {
                R.drawable.external_tv_select_tv_pressed_day
            }
            binding?.let { ExpandList ->
                Glide.with( ExpandList.root.context)
                    .load(resid)
                    .into( ExpandList.selectTVIV)

                // Dim the controls until a TV is selected
                val views = listOf(
                    ExpandList.volumeLabel,
                    ExpandList.volUpIV,
                    ExpandList.volDownIV,
                    ExpandList.powerIV,
                    ExpandList.powerTV,
                    ExpandList.inputTV,
                    ExpandList.inputIV,
                    ExpandList.muteIV,
                    ExpandList.muteTV
                )
                for (view in views) {
                    view.alpha = 0.5f
                }
            }
        } else {
            // For each key in the stored list, copies the value saved under "latest_" plus that
            // key (an empty string if absent) into the map from a_2.b(), under the same key.
            for (key in (c() as PrefsStore).getList("external_tv_btns_list")) a_2.b()[key as String] = (c() as PrefsStore).getString("latest_$key", "")
            // Passes true so the controls are re-enabled and get their touch listeners.
            showSelectedTv( lastSelectedTv, true)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops later calls from touching a destroyed view.
        binding = null
    }

    /**
     * str is a string resource id whose text becomes the key command; events other than down and
     * up are ignored.
     */
    fun onButtonTouch(str: Int, event: MotionEvent, appCompatImageView: AppCompatImageView) {
        if (event.action == MotionEvent.ACTION_DOWN) {
            appCompatImageView.g()
            return
        }
        if (event.action == MotionEvent.ACTION_UP) {
            appCompatImageView.h()
            // The command is sent only on release, never on press.
            AnimUtils.getRemoteListener(this).sendCommand(KeyCommand(getString( str)), ButtonStyle.NORMAL_BUTTON, null)
        }
    }

    fun showSelectedTv(name: String, isSelected: Boolean) {
        binding?.let { binding ->
            binding.selectedTVTV.text = name
            if (isSelected) {
                val listOf = listOf(
                    binding.volumeLabel,
                    binding.volUpIV,
                    binding.volDownIV,
                    binding.powerIV,
                    binding.powerTV,
                    binding.inputTV,
                    binding.inputIV,
                    binding.muteIV,
                    binding.muteTV
                )
                // Each value is the alpha for the view at the same index; both lists hold nine
                // entries, matching the 0..8 loop.
                val numArr = arrayOf(
                    1
                    , 1
                    , 1
                    , 1
                    , 1
                    , 1
                    , 1
                    , 1
                    , 1
                )
                for (i in 0..8) {
                    var view = listOf.get(i)
                    view.alpha = numArr[i].toFloat()
                }
                binding.powerContainer.setOnTouchListener(buttonTouchListener)
                binding.inputContainer.setOnTouchListener(buttonTouchListener)
                binding.muteContainer.setOnTouchListener(buttonTouchListener)
                binding.volumeContainer.setOnTouchListener(volumeTouchListener)
            }

            // The unpressed image is shown whether or not isSelected is true.
            val resid = if (ThemeUtils.isNightMode(resources)) {
                R.drawable.external_tv_select_tv_unpressed_night
            } else {
                R.drawable.external_tv_select_tv_unpressed_day
            }
            Glide.with( binding.root.context)
                .load(resid)
                .into( binding.selectTVIV)
        }
    }

    override fun refresh() {
    }

    override fun dispose() {
        AnimUtils.closeFragment(this)
    }

    override fun getState(): RemoteTab {
        return type
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        @JvmStatic
        fun toggleRotation(view: AppCompatImageView) {
            // A view at 180 goes back to 0; any other angle, such as 90, animates to 180 over 200
            // ms.
            val rotation = if (view.rotation == 180f) 0f else 180f
            view.animate().rotation(rotation).setDuration(200).start()
        }
    }


}
