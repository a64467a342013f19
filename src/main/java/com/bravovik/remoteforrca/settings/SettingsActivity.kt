package com.bravovik.remoteforrca.settings

import androidx.appcompat.app.AppCompatActivity

/** Minimal shell so the top bar's settings button opens a declared screen; issue 10 completes it. */
class SettingsActivity : AppCompatActivity()
