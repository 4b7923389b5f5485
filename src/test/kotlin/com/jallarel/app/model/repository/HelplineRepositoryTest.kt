/*
 * Drives HelplineRepository against the stub backend, using the API, preferences and login
 * repository that StubBackendTest builds for each test. A buyer logs in and raises a complaint on
 * group 11, then reads it back as the only open complaint. The group's owner then logs in, sees a
 * count of 1, closes the complaint by its id and sees the count fall to 0.
 */
package com.jallarel.app.model.repository

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A complaint raised by a buyer, counted for the group's owner and closed by the owner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelplineRepositoryTest : StubBackendTest() {
    /**
     * Lazy, so the repository is built only on first use inside a test, after startBackend has
     * run.
     */
    private val helpline by lazy { HelplineRepository(app, api, prefs, loginRepository.utils, loginRepository) }

    @Test
    fun complaintIsSeenByTheOwnerUntilClosed() {
        login("9100000003")
        assertTrue(helpline.submitHelpline(11, "Parcel came torn", 1, emptyList()).blockingFirst().data.value)
        // single() fails unless exactly one open complaint is listed, so the backend must hold no
        // other open complaint.
        val complaint = helpline.getOpenAbuses(null).blockingFirst().data.single()
        val owner = login("9100000001")
        // The count arrives as a string, so it is compared with "1" and not with the number 1.
        assertEquals("1", helpline.getAbuseCount(11).blockingFirst().data.value)
        // The owner's user id from login is passed along with the complaint's abuseId.
        helpline.closeHelpline(owner, complaint.abuseId).blockingFirst()
        assertEquals("0", helpline.getAbuseCount(11).blockingFirst().data.value)
    }
}
