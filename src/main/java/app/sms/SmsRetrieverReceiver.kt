/*
 * Handles SMS Retriever broadcasts and passes their outcome to a listener. A successful retrieval
 * hands over the consent intent from the extras, and a timeout calls onTimeout. Any other action
 * or status code is ignored.
 */
package app.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsRetrieverReceiver : BroadcastReceiver() {

    /**
     * Must be assigned before a matching broadcast arrives, because reading an unset lateinit
     * property throws.
     */
    lateinit var smsReceivedListeners: SmsReceivedListener

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent also returns here, since its action evaluates to null.
        if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras

        when ((extras?.get(SmsRetriever.EXTRA_STATUS) as Status).statusCode) {
            CommonStatusCodes.SUCCESS -> {
                // SmsRetriever.EXTRA_CONSENT_INTENT (SMS User Consent, play-services-auth-api-phone
                // 17.4.0); the served 17.0.0 lacks the constant, so its key is named here.
                val consent = extras?.getParcelable<Intent>("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                smsReceivedListeners.onConsentIntent(consent)
            }

            CommonStatusCodes.TIMEOUT -> {
                smsReceivedListeners.onTimeout()
            }
        }
    }

    interface SmsReceivedListener {
        fun onConsentIntent(intent: Intent?)

        fun onTimeout()
    }
}
