/*
 * Lets one (Any?) -> Any? lambda serve as a Play services task success listener, an RxJava
 * Consumer and Function, and an activity result callback. In onActivityResult, accept and
 * onSuccess, every branch ends by passing the argument to action. Only apply uses kind to change
 * what happens to the result, by picking the type it is cast to.
 */
package app.nav

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.jallarel.app.utils.FileAndUri
import com.jallarel.app.view.MainActivity
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.File

class CallbackAdapter(
    val kind: Int,
    val action: (Any?) -> Any?
) : OnSuccessListener<Any?>, Consumer<Any?>, ActivityResultCallback<ActivityResult>, Function<Any?, Any?> {
    override fun onActivityResult(result: ActivityResult?) {
        action(result)
    }

    override fun accept(t: Any?) {

        when(kind){


            6->action(t)
            7->action(t)


            11->action(t)


            13->action(t)
            else->action(t)
        }

    }

    override fun apply(t: Any): Any? {
        return when(kind){
            // A non-null result whose type does not match the kind's cast throws
            // ClassCastException, while null passes every cast. Any kind not listed is treated
            // like 2, as a Boolean?.
            2-> action(t) as Boolean?
            14->action(t) as ObservableSource<*>?



            8->action(t) as FileAndUri?
            5->action(t) as Unit?
            9->action(t) as File?

            10->action(t) as Int?
            12->action(t) as ObservableSource<*>?
            else-> action(t) as Boolean?
        }
    }

    override fun onSuccess(p0: Any?) {
        when(kind){
            0->{
                MainActivity.Companion
                action(p0)
            }
            1->{
                MainActivity.Companion
                action(p0)
            }
            else->action(p0)
        }

    }


}
