package app.account

import android.app.Application
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The login screen's resend label: minutes and seconds left, then the text that lets a resend through. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtpCountDownTimerTest {
    @Test
    fun countsDownThenOffersResend() {
        val context = RuntimeEnvironment.getApplication()
        val label = TextView(context)
        OtpCountDownTimer(125_000L, context, label).start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Resend OTP in 2:05", label.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(126))
        // LoginClickListener resends only while the label contains "not".
        assertTrue(label.text.contains("not"))
    }
}
