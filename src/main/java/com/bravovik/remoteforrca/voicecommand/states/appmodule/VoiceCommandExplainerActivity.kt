package com.bravovik.remoteforrca.voicecommand.states.appmodule

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.voicecommand.states.shared.DynamicSineWaveView

/** The voice-command screen: tells the user to speak and shows the listening wave. */
class VoiceCommandExplainerActivity : AppCompatActivity() {
    lateinit var waveView: DynamicSineWaveView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_voice_command_explainer)
        waveView = findViewById<DynamicSineWaveView>(R.id.waveView)!!
    }
}
