/*
 * Builds a ConversationListAdapter over an empty list with a null second argument, asks it for a
 * holder of view type 0 inside a bare FrameLayout, and checks the type of the holder's binding.
 */
package app.chat.adapter

import android.app.Application
import android.widget.FrameLayout
import app.databinding.ConversationItemBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The conversation list's rows are data-bound: DataBindingUtil finds their binding through the app's mapper. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConversationListAdapterTest {
    @Test
    fun rowInflatesThroughTheDataBindingMapper() {
        val context = RuntimeEnvironment.getApplication()
        // The test application carries no AppCompat theme, so one is set before the row layout
        // inflates.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val holder = ConversationListAdapter(mutableListOf(), null, context).onCreateViewHolder(FrameLayout(context), 0)
        assertTrue(holder.binding is ConversationItemBinding)
    }
}
