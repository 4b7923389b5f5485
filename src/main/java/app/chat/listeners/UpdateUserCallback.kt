package app.chat.listeners

import android.widget.Toast
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.User

/** The outcome of the user form's update: a toast with the saved name, or with the chat SDK's error. */
class UpdateUserCallback(val fragment: UserFormFragment) : BeldeTro.CallbackListener<User>() {
    override fun onSuccess(result: User?) {
        val context = fragment.context ?: return
        Toast.makeText(context, result?.name ?: "", Toast.LENGTH_SHORT).show()
    }

    override fun onError(e: BeldeTroException) {
        val context = fragment.context ?: return
        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
    }
}
