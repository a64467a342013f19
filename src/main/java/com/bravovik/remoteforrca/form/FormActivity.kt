/*
 * Collects feedback and hands it to a mail app. The send button is enabled only while the message
 * has non-blank text. send builds a mailto intent holding the message, the e-mail field and the
 * app version, then opens a chooser. If a chooser starts, the fields fade out and the thank-you
 * text fades in.
 */
package com.bravovik.remoteforrca.form

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import anim.AnimUtils
import app.bindings.FormBinding
import app.color.ClickAlphaTouchListener
import com.bravovik.remoteforrca.R

/** The feedback form: e-mail and message; send hands them to a mail app, then thanks the user. */
class FormActivity : AppCompatActivity() {
    lateinit var binding: FormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Starts disabled because the message field begins empty.
        binding.sendBtn.isEnabled = false
        // Re-evaluated after every edit, so whitespace alone keeps the button off.
        binding.messageET.doAfterTextChanged { binding.sendBtn.isEnabled = !it.isNullOrBlank() }
        binding.sendBtn.setOnTouchListener(ClickAlphaTouchListener({ _: Any? -> send() }))
    }

    fun send() {
        val message = binding.messageET.text?.toString().orEmpty()
        // Checked again because send can be called without the button's enabled state being
        // checked.
        if (message.isBlank()) return
        // A lookup failure or a null versionName both give "?".
        val version = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull() ?: "?"
        // ACTION_SENDTO with a mailto: URI limits the choice to mail apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + getString(R.string.form_subject))
            .putExtra(Intent.EXTRA_TEXT, message + "\n\n" + binding.emailET.text + "\n" + version)
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.form_send)))
        } catch (e: ActivityNotFoundException) {
            return
        }
        // Runs as soon as the chooser opens, not after a mail is actually sent.
        AnimUtils.fadeOut(0, 4, 200L, binding.fieldsContainer) { AnimUtils.fadeIn(binding.thankYouTV, 0L, null, 15) }
    }
}
