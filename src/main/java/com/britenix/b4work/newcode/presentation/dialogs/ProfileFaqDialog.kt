/*
 * Shows a help dialog whose controls open a fixed web link, open the store listing, close the
 * dialog, or compose a support email. The user name and email come from fragment arguments created
 * by buildArgs and are read in onViewCreated before the contact listener is attached. When the
 * email is requested, the body combines those values with device, OS and app version details. It
 * is sent through ACTION_SENDTO only if some activity can handle it; otherwise a toast is shown.
 */
package com.britenix.b4work.newcode.presentation.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.britenix.b4work.R
import com.britenix.b4work.newcode.NavigatorHelperIntent
import com.britenix.b4work.newcode.openPlayStore
import com.britenix.b4work.newcode.presentation.base.BaseSingleDialogFragment
import com.britenix.b4work.newcode.presentation.extensions.toast

class ProfileFaqDialog : BaseSingleDialogFragment() {
    override val layoutId = R.layout.dialog_profile_faq

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, the contact text never gets a click listener, so tapping it does
        // nothing. Missing keys fall back to the defaults given here.
        arguments?.let {
            val userName = it.getString(USER_NAME, "")
            val email = it.getString(EMAIL, "")

            setOnContactUs(userName, email)
        }

        requireView().findViewById<AppCompatButton>(R.id.btn_ok).setOnClickListener {
            NavigatorHelperIntent.openWebLink(context, "https://www.jobsapp.example/faq/")
        }

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<AppCompatTextView>(R.id.tvRateUs).setOnClickListener {
            context.openPlayStore()
        }
    }

    /**
     * The listener captures the values read at view creation, so later changes to the arguments
     * are not picked up.
     */
    private fun setOnContactUs(userName: String, email: String) {
        requireView().findViewById<AppCompatTextView>(R.id.tvContactUs).setOnClickListener {
            sendContactEmail(userName, email)
        }
    }

    /**
     * The app version is looked up from the package manager on every click, not cached.
     */
    private fun sendContactEmail(userName: String, email: String) {
        // Este método abre una app compatible con el intent.Puede ser gmail, hotmail, etc...
        val text = "\n\n Nombre de usuario:  $userName " +
                "\nCorreo: $email " +
                "\nTipo de dispositivo: ${Build.MANUFACTURER} ${Build.MODEL}" +
                "\nSistema operativo: ${Build.VERSION.RELEASE} API-${Build.VERSION.SDK_INT}" +
                "\nVersión de la app: ${requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName}\n"

        // EXTRA_EMAIL expects an array of recipient addresses. This local shadows the email
        // parameter, which is only used inside the body text above.
        val email = arrayOf(resources.getString(R.string.settings_contact_email))

        // ACTION_SENDTO with mailto data limits the matching activities to email clients.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, email)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // Only use it if we have an app to handle it
        if (intent.resolveActivity(activity!!.packageManager) != null) {
            startActivity(intent)
        } else {
            // Reached when resolveActivity finds no handler. Without this check, startActivity
            // would throw ActivityNotFoundException.
            toast("No tiene ninguna aplicación para enviar correos")
        }
    }

    companion object {
        private const val USER_NAME = "USER_NAME"
        private const val EMAIL = "EMAIL"

        /**
         * The keys match the ones onViewCreated reads back, so this is the expected way to fill
         * the dialog's arguments.
         */
        fun buildArgs(userName: String, email: String): Bundle {
            return bundleOf(
                USER_NAME to userName,
                EMAIL to email,
            )
        }
    }
}
