/*
 * Turns contact-screen actions into Android intents launched from an activity. Most methods build
 * a dial, mail or view intent and start it inside withActivity, which hands that activity in as
 * it. Social links get their URL from SocialNetworksUtils and then go through startIntent, which
 * catches any exception and only prints it. The Factory lets a ViewModelProvider build this model
 * with no arguments.
 */
package kz.landavo.starbanking.ui.screens.more.contacts

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.util.SocialNetworksUtils
import kz.landavo.starbanking.utils.localizer.Localizer

class ContactsViewModel : StrongViewModel() {
    /**
     * Returns a new ContactsViewModel whatever modelClass is asked for, through an unchecked cast
     * to T.
     */
    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ContactsViewModel() as T
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, so the user still confirms the call.
     * No exception is caught here.
     */
    fun makeCall(phone: String) {
        withActivity {
            it.startActivity(Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phone")
            })
        }
    }

    /**
     * The mailto: URI carries no address, so the recipient comes only from EXTRA_EMAIL. The
     * chooser has a null title.
     */
    fun emailStarbanking() {
        withActivity {
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")

                putExtra(Intent.EXTRA_EMAIL, arrayOf("info@bank.example"))
                it.startActivity(
                    Intent.createChooser(this, null)
                )
            }
        }
    }

    fun emailCard() {
        withActivity {
            Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("info@bank.example"))
                it.startActivity(
                    Intent.createChooser(this, null)
                )
            }
        }
    }

    /**
     * Wraps the intent in a chooser, so a browser is picked each time rather than any default
     * being used.
     */
    fun openWeb(url: String) {
        withActivity {
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                it.startActivity(Intent.createChooser(this, null))
            }
        }
    }

    fun openWhatsappStarbanking() {
        withActivity {
            SocialNetworksUtils.startWhatsApp(it, SocialNetworksUtils.getWhatsAppPhone())
        }
    }

    fun openFacebook() {
        startIntent("https://www.facebook.com/examplebank")
    }

    /**
     * startIntent catches its own exceptions, so this fallback runs only when getInstagramPageURL
     * itself throws ActivityNotFoundException.
     */
    fun openInstagram() {
        try {
            val url = SocialNetworksUtils.getInstagramPageURL(context)
            startIntent(url)
        } catch (e: ActivityNotFoundException) {
            startIntent("https://www.instagram.com/examplebank")
        }
    }

    fun openVk() {
        val url = SocialNetworksUtils.getVkontaktePageURL(context)
        startIntent(url)
    }

    fun startIntent(url: String, block: Intent.() -> Unit = {}) = withActivity {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            it.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uri.fromParts puts the address in the scheme-specific part and encodes it. The chooser title
     * comes from a localized string.
     */
    fun startEmail(email: String) {
        withActivity {
            it.startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)),
                    Localizer.getString(R.string.contacts_email_to_bank)
                )
            )
        }
    }

    /**
     * Uses the same fallback pattern as openInstagram, with the fixed YouTube URL taken only if
     * getYoutubePageURL throws.
     */
    fun onYoutubeClicked() {
        try {
            val url = SocialNetworksUtils.getYoutubePageURL(context)
            startIntent(url)
        } catch (e: ActivityNotFoundException) {
            startIntent("https://www.youtube.com/user/examplebank")
        }
    }
}
