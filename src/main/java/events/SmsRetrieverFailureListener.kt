package events

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** kind 21: the SMS Retriever could not start; the code is then typed by hand. */
class SmsRetrieverFailureListener(val kind: Int) : OnFailureListener {

    override fun onFailure(e: Exception) {
        if (kind == 21) Log.e("LoginFragment", "SMS Retriever not started", e)
    }
}
