package contract

import android.content.Context
import android.content.Intent
import app.adapter.ActivityResultValue

/**
 * Input and result are typed Any?, so each subclass and its caller must agree on the concrete
 * types.
 */
abstract class ResultContract {

    /**
     * Returns a result that is ready without launching anything; null by default.
     **/
    open fun getSynchronousResult(context: Context, input: Any?): ActivityResultValue? = null

    /**
     * Creates the intent that is launched for a result.
     *
     * @param context Context to be used to create the intent.
     * @param input the launch input.
     */
    abstract fun createIntent(context: Context, input: Any?): Intent

    /**
     * Turns the returned result code and intent into the result value.
     *
     * @param resultCode the result code delivered to the result launcher.
     * @param intent the intent associated with the result.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
}
