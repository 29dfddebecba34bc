/*
 * Holds search-toolbar state. search carries text, including the top voice-recognition result, and
 * voiceSearchVisibility reports whether speech recognition is available. onVoiceClick launches the
 * system recognizer with VOICE_REQUEST_CODE, and onActivityResult accepts only results that carry
 * that same code.
 */
package kz.landavo.starbanking.ui.widgets.search_toolber

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.ui.base.StrongViewModel
import timber.log.Timber

class SearchToolbarViewModel : StrongViewModel() {

    companion object {
        const val VOICE_REQUEST_CODE = 132
    }

    val search = MutableLiveData<String>()
    val voiceSearchVisibility = MutableLiveData<Boolean>()

    init {
        withActivity {
            voiceSearchVisibility.value = SpeechRecognizer.isRecognitionAvailable(it)
        }
    }

    fun onVoiceClick() {
        withActivity {
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            intent.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speech recognition")

            try {
                // If no activity handles the intent, the error is logged and search is left
                // unchanged.
                it.startActivityForResult(intent, VOICE_REQUEST_CODE)
            } catch (ex: ActivityNotFoundException) {
                Timber.e("speech recognition %s", Log.getStackTraceString(ex))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results, other request codes and null data are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == VOICE_REQUEST_CODE && data != null) {
            val result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
            // An empty result list leaves search unchanged; otherwise the first entry is posted.
            if (result.size > 0) search.value = (result[0] as? CharSequence ?: "").toString()
        }
    }
}
