package com.jallarel.app.view.group.dialogFragments

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.callbacks.ViewModelMapFactory
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.GroupRepository
import com.jallarel.app.model.repository.StubBackendTest
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** An application that injects as the app component's injector does, with the screen's factory alone. */
class WorkerInjectingApp : Application(), HasAndroidInjector {
    lateinit var injector: AndroidInjector<Any>
    override fun androidInjector(): AndroidInjector<Any> = injector
}

/** Job 15: a reseller rates a group and writes a review from the rating dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = WorkerInjectingApp::class)
class RateGroupDialogTest : StubBackendTest() {

    @Test
    fun theStarsAndReviewReachTheGroupsRatings() {
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        val uid = login("9100000003")
        val groups = GroupRepository(AccountRepository(loginRepository, api, prefs, loginRepository.utils), app, api, prefs,
            loginRepository.utils, db.groupDao(), db.catalogActionsDao(), loginRepository)
        // the analytics SDK starts with the app, as its content provider does on a device
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
        groups.appEventsLogger = AppEventsLogger.newLogger(app)
        val viewModel = GroupActionViewModel(groups, prefs, moshi)
        (app as WorkerInjectingApp).injector = AndroidInjector {
            (it as RateGroupDialog).baseViewModelFactory =
                ViewModelMapFactory(mapOf(GroupActionViewModel::class.java to Provider<ViewModel> { viewModel }))
        }
        val group = api.getSingleGroupObs(uid, "single", 12).blockingFirst().data
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        RateGroupDialog().apply { arguments = Bundle().apply { putParcelable("group", group) } }
            .show(activity.supportFragmentManager, "rate")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("rate")!!.let { (it as RateGroupDialog).dialog as AlertDialog }
        dialog.findViewById<RatingBar>(R.id.ratingbar)!!.rating = 4f
        dialog.findViewById<TextInputEditText>(R.id.review_text_input)!!.setText("Soft \"cotton\" sandals")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, viewModel.isSuccessfulRating.value)
        val review = groups.getGroupRating(uid, 12, 0).blockingFirst().data.single()
        assertEquals("4", review.rating)
        assertEquals("the review goes out Java-escaped", "Soft \\\"cotton\\\" sandals", review.reviewText)
    }
}
