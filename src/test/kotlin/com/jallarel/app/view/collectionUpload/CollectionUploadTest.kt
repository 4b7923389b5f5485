package com.jallarel.app.view.collectionUpload

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import com.gun0912.tedpermission.provider.TedPermissionProvider
import gun0912.tedimagepicker.TedImagePickerActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.CatalogViewHolder3
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import android.widget.RadioButton
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/**
 * Job 31: the owner uploads a collection in steps from her group page; job 30: having no COD/return policy yet, she
 * is then offered the policy screen and saves one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectionUploadTest : MainActivityTest() {

    /** The view under [root] that shows [text]. */
    private fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun job31TheOwnerUploadsACollectionWithOneImage() {
        val (activity, page) = openMyGroup("9100000031", "Meera Sarees")
        val group = page.args.group
        val owner = group.ownerId

        // The own page's "new collection" button opens step 1: title, description and images.
        page._ownBinding.groupMembers.performClick()
        waitFor { activity.destination() == R.id.collectionStep1Fragment }
        val step1 = activity.shown() as CollectionStep1Fragment
        step1._binding.catalogTitleEdit.setText("Cotton sarees")
        step1._binding.catalogDescEdit.setText("Handloom, 6.2 m")
        step1._binding.submitButton.performClick()
        waitFor { false }
        assertEquals("Kindly fill all details", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.collectionStep1Fragment, activity.destination())

        // The add tile asks for the photos and opens the picker; a photo on the device comes back as its result.
        val picture = File(activity.filesDir, "saree.jpg")
        picture.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.MAGENTA) }.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        shadowOf(activity.application).grantPermissions(READ_EXTERNAL_STORAGE, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO)
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "com.jallarel.app.tedpermissionprovider")
        // Robolectric starts none of the activities the app asks for: each go-between is started here as Android would,
        // and the picker's result (one pick or a list) goes to the one that asked for it.
        val started = mutableListOf<Activity>()
        val pick = { result: Intent, picked: () -> Boolean ->
            waitFor {
                generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.component != null }.forEach {
                    if (it.component!!.className == TedImagePickerActivity::class.java.name) shadowOf(started.last()).receiveResult(it, Activity.RESULT_OK, result)
                    else started += Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
                }
                picked()
            }
            assertTrue(result.toUri(0), picked())
        }
        step1._binding.collectionImages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.upload_button).performClick()
        pick(Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", arrayListOf(Uri.fromFile(picture)))) { step1.collectionUploadViewModel.images.value?.isNotEmpty() == true }
        step1._binding.submitButton.performClick()
        waitFor { activity.destination() == R.id.collectionNewStepFragment }

        // Prices, then from the category sheet a category's subcategory: Sarees opens its level, Silk Sarees is the pick.
        val prices = activity.shown() as CollectionNewStepFragment
        prices.binding.customerPriceLay.editText.setText("999")
        prices.binding.resellerPriceLay.editText.setText("700")
        prices.binding.whatsappPriceLay.editText.setText("800")
        prices.binding.sizeQuantityInfo.performClick()
        val categories = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.category_list) }
        val row = { name: String -> categories()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textsShown(it) == listOf(name) } } }
        waitFor { row("Sarees") != null }
        row("Sarees")!!.performClick()
        waitFor { row("Silk Sarees") != null }
        row("Silk Sarees")!!.performClick()
        waitFor { activity.destination() == R.id.collectionStep4Fragment }

        // Sizes: five pieces of OneSize.
        val sizes = activity.shown() as CollectionStep4Fragment
        waitFor { viewWithText(sizes.requireView(), "OneSize") != null }
        viewWithText(sizes.requireView(), "OneSize")!!.performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        val quantity = ShadowDialog.getLatestDialog() as AlertDialog
        quantity.findViewById<EditText>(R.id.update_value)!!.setText("5")
        quantity.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { viewWithText(sizes.requireView(), "OneSize: 5") != null }
        sizes.requireView().findViewById<View>(R.id.submit_button).performClick()
        waitFor { activity.destination() == R.id.collectionStep2Fragment }

        // Dispatch time and shipping, then publish.
        val details = activity.shown() as CollectionStep2Fragment
        details._binding.dispatchTimeEdit.setText("Dispatch in 1 day (Stock is Ready)")
        details._binding.shippingChargeEdit.setText("40")
        // Her reel and its thumbnail, each picked on the device by its own button, are held for the upload, which sends both.
        val reel = File(activity.filesDir, "reel.mp4").apply { writeBytes(ByteArray(64)) }
        details._binding.uploadVideo.performClick()
        pick(Intent().putExtra("EXTRA_SELECTED_URI", Uri.fromFile(reel))) { details.collectionUploadViewModel.videoFile.value == reel }
        details._binding.uploadThumb.performClick()
        pick(Intent().putExtra("EXTRA_SELECTED_URI", Uri.fromFile(picture))) { details.collectionUploadViewModel.thumbnailFile.value == picture }
        details._binding.submitButton.performClick()
        val catalogs = backend.baseUrl() + "CatalogEngine/FetchCatalogsServlet?userId=$owner&groupId=${group.groupId}"
        waitFor { URL(catalogs).readText().contains("Cotton sarees") }
        val held = JSONObject(URL(catalogs).readText()).getJSONArray("data").getJSONObject(0)
        assertEquals(held.toString(), "Cotton sarees", held.getString("catalogTitle"))
        val product = held.getJSONArray("products").getJSONObject(0)
        assertEquals(700.0, product.getDouble("price"), 0.0)
        assertEquals(5, product.getJSONArray("stockInfo").getJSONObject(0).getInt("sizeQuantity"))
        assertTrue(held.toString(), held.getString("catalogDesc") == "Handloom, 6.2 m" && held.getInt("categoryId") == 4)
        // Her reel is a video product of its own, with its thumbnail as the image, as the seed's video products are.
        val reelHeld = held.getJSONArray("products").getJSONObject(1)
        assertTrue(reelHeld.toString(), reelHeld.getBoolean("isVideo") && reelHeld.getString("videoUrl").endsWith("/reel.mp4")
            && reelHeld.getString("imageUrl").endsWith("/thumb_url.jpg"))
        // The photo went out as the compressor made it.
        assertTrue(File(activity.cacheDir, "images/saree.jpg").exists())

        // No COD/return policy yet: the note offers the policy screen, where she saves one.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.destination() == R.id.groupPolicyFragment }
        assertEquals(R.id.groupPolicyFragment, activity.destination())
        activity.findViewById<RadioButton>(R.id.anyone).isChecked = true
        activity.click(R.id.return_policy_tab)
        activity.findViewById<RadioButton>(R.id.restricted_return).isChecked = true
        activity.click(R.id.submit_return_policy)
        waitFor { ShadowToast.getTextOfLatestToast() == "Policy updated successfully!" }
        val policy = JSONObject(URL(backend.baseUrl() + "GroupEngine/GroupPolicyServlet?groupId=${group.groupId}&userId=$owner").readText()).getJSONObject("data")
        assertTrue(policy.toString(), policy.getInt("codPolicy") == 1 && policy.getInt("returnPolicy") == 2)
        // Her group's page lists it; its images end with her reel's tile, which shows the play icon.
        val shownPage = activity.openGroupPage(owner, group.groupId)
        val listed = shownPage.rowOf("Cotton sarees")
        assertTrue(textsShown(listed).contains("Cotton sarees"))
        val images = (shownPage.recyclerView.getChildViewHolder(listed) as CatalogViewHolder3).catalogImages
        images.scrollToPosition(1)
        val reelTile = { images.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.playIcon) }
        waitFor { reelTile()?.isShown == true }
        assertTrue(reelTile()?.isShown == true)
    }
}
