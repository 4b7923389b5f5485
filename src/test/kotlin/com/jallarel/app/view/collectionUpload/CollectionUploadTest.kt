package com.jallarel.app.view.collectionUpload

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import a.StateListHolder
import com.bumptech.glide.Glide
import com.gun0912.tedpermission.provider.TedPermissionProvider
import gun0912.tedimagepicker.TedImagePickerActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.jallarel.app.view.group.catalog.GroupFragment
import com.jallarel.app.view.group.catalog.ProductCodeView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import app.catalog.adapter.BrandCatalogViewHolder
import app.catalog.adapter.ReelPreviewViewHolder
import app.bridge.ProductPriceViewHolder
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.NewCategories
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.ViewUtils
import androidx.core.os.bundleOf
import com.jallarel.app.view.group.toastShown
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
import stubs.backend.Store

/**
 * Job 31: the owner uploads a collection in steps from her group page; job 30: having no COD/return policy yet, she
 * is then offered the policy screen and saves one.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectionUploadTest : MainActivityTest() {

    @Test
    fun job31TheOwnerUploadsACollectionOfTwoImages() {
        // Glide and the video cache live as long as the process, so earlier tests would hand the share their apps, folders and
        // bitmaps; this test starts both afresh, as an app's process does.
        Glide.tearDown()
        StateListHolder::class.java.getDeclaredField("cache").apply { isAccessible = true }.set(null, null)
        val (activity, page) = openMyGroup("9100000031", "Meera Sarees")
        val group = page.args.group
        val owner = group.ownerId

        // The own page's "new collection" button opens step 1: title, description and images.
        page._ownBinding.groupMembers.performClick()
        waitFor { activity.destination() == R.id.collectionStep1Fragment }
        // Cancelled and started again, the upload works as a first one does.
        (activity.shown() as CollectionStep1Fragment)._binding.cancel.performClick()
        waitFor { activity.destination() == R.id.groupFragment }
        page._ownBinding.groupMembers.performClick()
        waitFor { activity.destination() == R.id.collectionStep1Fragment }
        val step1 = activity.shown() as CollectionStep1Fragment
        step1._binding.catalogTitleEdit.setText("Cotton kurtis")
        step1._binding.catalogDescEdit.setText("Handloom, block-printed")
        step1._binding.submitButton.performClick()
        waitFor { false }
        assertEquals("Kindly fill all details", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.collectionStep1Fragment, activity.destination())

        // The add tile asks for the photos and opens the picker; two photos on the device come back as its result.
        val (picture, second) = listOf(Color.MAGENTA, Color.CYAN).mapIndexed { n, color ->
            File(activity.filesDir, "kurti${n + 1}.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 100, it) } }
        }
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
        pick(Intent().putParcelableArrayListExtra("EXTRA_SELECTED_URI_LIST", arrayListOf(Uri.fromFile(picture), Uri.fromFile(second)))) { step1.collectionUploadViewModel.images.value?.size == 2 }
        step1._binding.submitButton.performClick()
        waitFor { activity.destination() == R.id.collectionNewStepFragment }

        // Prices, then from the category sheet a category's subcategory: Kurtis opens its level, Cotton Kurtis is the pick.
        val prices = activity.shown() as CollectionNewStepFragment
        // A price too large for a whole number is refused with a message, and the step stays.
        prices.binding.customerPriceLay.editText.setText("9999999999")
        prices.binding.resellerPriceLay.editText.setText("700")
        prices.binding.whatsappPriceLay.editText.setText("800")
        prices.binding.submitButton.performClick()
        waitFor { false }
        assertEquals("Please enter valid prices" to R.id.collectionNewStepFragment, toastShown() to activity.destination())
        prices.binding.customerPriceLay.editText.setText("999")
        prices.binding.resellerPriceLay.editText.setText("700")
        prices.binding.whatsappPriceLay.editText.setText("800")
        prices.binding.sizeQuantityInfo.performClick()
        val categories = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.category_list) }
        val row = { name: String -> categories()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { textsShown(it) == listOf(name) } } }
        waitFor { row("Kurtis") != null }
        row("Kurtis")!!.performClick()
        waitFor { row("Cotton Kurtis") != null }
        row("Cotton Kurtis")!!.performClick()
        waitFor { activity.destination() == R.id.collectionStep4Fragment }

        // Sizes: seven pieces of M for the first kurti, three of XL for the second, then she corrects them to M 6 and XL 2;
        // each row shows only its own sizes.
        val sizes = activity.shown() as CollectionStep4Fragment
        val rows = sizes.requireView().findViewById<RecyclerView>(R.id.collection_images)
        val chip = { position: Int, id: Int -> rows.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<TextView>(id) }
        // S with its quantity left empty is refused: the toast shows and its chip is unchecked again.
        waitFor { chip(0, R.id.chip_s)?.isShown == true }
        chip(0, R.id.chip_s)!!.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).run { findViewById<EditText>(R.id.update_value)!!.setText(""); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        waitFor { (chip(0, R.id.chip_s) as Chip?)?.isChecked == false }
        assertEquals("Please update valid quantity for size" to false, ShadowToast.getTextOfLatestToast() to (chip(0, R.id.chip_s) as Chip).isChecked)
        // XS with its quantity dialog cancelled: the upload holds nothing for it, and its chip is unchecked again.
        chip(0, R.id.chip_xs)!!.performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { (chip(0, R.id.chip_xs) as Chip?)?.isChecked == false }
        assertEquals(false, (chip(0, R.id.chip_xs) as Chip).isChecked)
        for ((position, id, pieces) in listOf(Triple(0, R.id.chip_m, "7"), Triple(1, R.id.chip_xl, "3"), Triple(0, R.id.chip_m, "6"), Triple(1, R.id.chip_xl, "2"))) {
            waitFor { chip(position, id)?.isShown == true }
            chip(position, id)!!.performClick()
            waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            val quantity = ShadowDialog.getLatestDialog() as AlertDialog
            quantity.findViewById<EditText>(R.id.update_value)!!.setText(pieces)
            quantity.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor { chip(position, id)?.text.toString().endsWith(": $pieces") }
        }
        assertEquals(listOf("M: 6", "XL", "M", "XL: 2"), listOf(0, 1).flatMap { n -> listOf(R.id.chip_m, R.id.chip_xl).map { chip(n, it)!!.text.toString() } })
        sizes.requireView().findViewById<View>(R.id.submit_button).performClick()
        waitFor { activity.destination() == R.id.collectionStep2Fragment }

        // Dispatch time and shipping, then publish.
        val details = activity.shown() as CollectionStep2Fragment
        details._binding.dispatchTimeEdit.setText("Dispatch in 1 day (Stock is Ready)")
        details._binding.shippingChargeEdit.setText("40")
        // Her reel (an MP4, as the backend's) and its thumbnail, each picked on the device by its own button, are held for the upload, which sends both.
        val reel = File("stubs/backend/reel.mp4").copyTo(File(activity.filesDir, "reel.mp4"), overwrite = true)
        details._binding.uploadVideo.performClick()
        pick(Intent().putExtra("EXTRA_SELECTED_URI", Uri.fromFile(reel))) { details.collectionUploadViewModel.videoFile.value == reel }
        details._binding.uploadThumb.performClick()
        pick(Intent().putExtra("EXTRA_SELECTED_URI", Uri.fromFile(picture))) { details.collectionUploadViewModel.thumbnailFile.value == picture }
        details._binding.submitButton.performClick()
        val catalogs = backend.baseUrl() + "CatalogEngine/FetchCatalogsServlet?userId=$owner&groupId=${group.groupId}"
        waitFor { URL(catalogs).readText().contains("Cotton kurtis") }
        val held = JSONObject(URL(catalogs).readText()).getJSONArray("data").getJSONObject(0)
        assertEquals(held.toString(), "Cotton kurtis", held.getString("catalogTitle"))
        val product = held.getJSONArray("products").getJSONObject(0)
        assertEquals(700.0, product.getDouble("price"), 0.0)
        // Each kurti holds only its own size.
        val stock = { n: Int -> held.getJSONArray("products").getJSONObject(n).getJSONArray("stockInfo").let { s -> (0 until s.length()).map { s.getJSONObject(it).run { getString("sizeString") + " " + getInt("sizeQuantity") } } } }
        assertEquals(listOf(listOf("M 6"), listOf("XL 2")), listOf(stock(0), stock(1)))
        assertTrue(held.toString(), held.getString("catalogDesc") == "Handloom, block-printed" && held.getInt("categoryId") == 10)
        // Her reel is a video product of its own, with its thumbnail as the image, as the seed's video products are.
        val reelHeld = held.getJSONArray("products").getJSONObject(2)
        assertTrue(reelHeld.toString(), reelHeld.getBoolean("isVideo") && reelHeld.getString("videoUrl").endsWith("/reel.mp4")
            && reelHeld.getString("imageUrl").endsWith("/thumb_url.jpg"))
        // The photos went out as the compressor made them.
        assertTrue(File(activity.cacheDir, "images/kurti1.jpg").exists() && File(activity.cacheDir, "images/kurti2.jpg").exists())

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
        val listed = shownPage.rowOf("Cotton kurtis")
        assertTrue(textsShown(listed).contains("Cotton kurtis"))
        // The row is looked up and scrolled again until the tile shows, as the page's later answers bind it anew.
        val tiles = { (shownPage.recyclerView.getChildViewHolder(shownPage.rowOf("Cotton kurtis")) as BrandCatalogViewHolder).catalogImages }
        val reelTile = { tiles().run { scrollToPosition(2); findViewHolderForAdapterPosition(2)?.itemView?.findViewById<ImageView>(R.id.playIcon) } }
        waitFor { reelTile()?.isShown == true }
        assertTrue(reelTile()?.isShown == true && reelTile()!!.drawable != null)
        // The end card after it shows its details, Share and WhatsApp, and no stock.
        waitFor { tiles().run { scrollToPosition(3); findViewHolderForAdapterPosition(3) != null } }
        val end = tiles().findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(listOf("View Details", "Share", "WhatsApp"), textsShown(end))
        assertTrue(!end.findViewById<View>(R.id.stockAvailable).isShown)
        // Its WhatsApp offers the row's share menu; "Share Images" shares both kurtis and the reel, each downloaded from the backend.
        // While the backend has lost her reel, the share says so and hands on nothing; once it is back, two shares running hand them on.
        val videos = Store::class.java.getDeclaredField("videos").apply { isAccessible = true }.get(backend.store) as MutableMap<String, ByteArray>
        val reelPath = reelHeld.getString("videoUrl").removePrefix(backend.baseUrl())
        val reelBytes = videos.remove(reelPath)!!
        for (lost in listOf(true, false, false)) {
            end.findViewById<View>(R.id.whatsapp).performClick()
            val menu = shadowOf(activity.application).latestPopupWindow.contentView.let { it.findViewById<ListView>(android.R.id.list) ?: it as ListView }
            assertEquals("Share Images", (menu.adapter.getItem(0) as MenuItem).title)
            menu.performItemClick(menu.getChildAt(0), 0, 0)
            if (lost) {
                waitFor { ShadowToast.getTextOfLatestToast() == "Item images download unsuccessful. Please try again!" }
                assertEquals("Item images download unsuccessful. Please try again!" to null, ShadowToast.getTextOfLatestToast() to shadowOf(activity.application).nextStartedActivity)
                videos[reelPath] = reelBytes
                continue
            }
            val intents = mutableListOf<Intent>()
            waitFor { intents.addAll(generateSequence { shadowOf(activity.application).nextStartedActivity }); intents.any { it.action == Intent.ACTION_CHOOSER } }
            val shared = intents.firstOrNull { it.action == Intent.ACTION_CHOOSER }?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
            assertEquals(ShadowToast.getTextOfLatestToast(), listOf("com.jallarel.app.provider", "com.jallarel.app.provider", "media"),
                shared?.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.map { it.authority }?.sorted())
        }

        // A kurti's card opens the catalog, whose images carry the codes that the backend gave them.
        val kurtis = (shownPage.recyclerView.getChildViewHolder(shownPage.rowOf("Cotton kurtis")) as BrandCatalogViewHolder).catalogImages
        kurtis.scrollToPosition(0)
        waitFor { kurtis.findViewHolderForAdapterPosition(0) != null }
        kurtis.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        fun codes(view: View): List<String> = if (view is ProductCodeView) listOf(view.code)
            else if (view is ViewGroup) (0 until view.childCount).flatMap { codes(view.getChildAt(it)) } else emptyList()
        waitFor { activity.destination() == R.id.catalogDetailsFragment && product.getString("productCode") in codes(activity.window.decorView) }
        assertEquals(R.id.catalogDetailsFragment, activity.destination())
        val codes = codes(activity.window.decorView)
        assertTrue(codes.toString(), product.getString("productCode").matches(Regex("CK-\\d\\d")) && product.getString("productCode") in codes)
        // Her second kurti's card opens the catalog on its own picture, not on the one before.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.groupFragment }
        // The row is looked up again until its card shows, as the page may bind it anew once back.
        fun cards() = (activity.shown() as GroupFragment).let { (it.recyclerView.getChildViewHolder(it.rowOf("Cotton kurtis")) as BrandCatalogViewHolder).catalogImages }
        waitFor { cards().run { scrollToPosition(1); findViewHolderForAdapterPosition(1) != null } }
        cards().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val shown = { (activity.findViewById<RecyclerView>(R.id.catalog_list)?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() }
        waitFor { activity.destination() == R.id.catalogDetailsFragment && shown() == 1 }
        assertEquals(1, shown())
        // Her reel, the page after it, still opens in its player, which reads it out of the video cache.
        val pages = activity.findViewById<RecyclerView>(R.id.catalog_list)
        val reelPage = { (pages.findViewHolderForAdapterPosition(2) as? ReelPreviewViewHolder)?.videoView?.player }
        waitFor { pages.scrollToPosition(2); reelPage() != null }
        val player = reelPage()!!
        waitFor { player.isCurrentMediaItemSeekable }
        assertTrue(player.playerError.toString(), player.isCurrentMediaItemSeekable && player.playerError == null)
    }

    /** Job 31: publishing the details step with no image left shows a message and stays there. */
    @Test
    fun job31PublishWithNoImageLeftAsksForOne() {
        val (activity, page) = openMyGroup("9100000032", "Meera Suits")
        ViewUtils.navigate(activity.navHostController, R.id.collectionStep2Fragment, bundleOf("group" to page.args.group))
        waitFor { activity.destination() == R.id.collectionStep2Fragment }
        (activity.shown() as CollectionStep2Fragment)._binding.submitButton.performClick()
        assertEquals("Please add at least one image" to R.id.collectionStep2Fragment, ShadowToast.getTextOfLatestToast() to activity.destination())
    }

    /** Job 31: the image prices step names the price check that failed, and stays there. */
    @Test
    fun job31ImagePricesNameTheFailedCheck() {
        val (activity, page) = openMyGroup("9100000033", "Meera Prints")
        ViewUtils.navigate(activity.navHostController, R.id.collectionStep2BFragment, bundleOf("group" to page.args.group))
        waitFor { activity.destination() == R.id.collectionStep2BFragment }
        val step = activity.shown() as CollectionStep2BFragment
        step.collectionUploadViewModel.images.value = arrayListOf(CollectionImage(File(activity.filesDir, "print.jpg"), false, 0, 0, 0, hashMapOf()))
        val rows = step.requireView().findViewById<RecyclerView>(R.id.collection_images)
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        val row = rows.findViewHolderForAdapterPosition(0) as ProductPriceViewHolder
        for ((prices, message) in listOf(listOf("", "700", "800") to "Please provide all prices",
            listOf("999", "900", "950") to "Reseller price must be at least 20% less than customer price",
            listOf("999", "700", "600") to "Reseller price cannot be more than WhatsApp price")) {
            listOf(row.customerPriceEdit, row.resellerPriceEdit, row.whatsappPriceEdit).zip(prices).forEach { (edit, price) -> edit.setText(price) }
            step.requireView().findViewById<View>(R.id.submit_button).performClick()
            waitFor { ShadowToast.getTextOfLatestToast() == message }
            assertEquals(message to R.id.collectionStep2BFragment, ShadowToast.getTextOfLatestToast() to activity.destination())
        }
    }

    /** Job 31: a category with subcategories, handed to the details step, opens its level there. */
    @Test
    fun job31DetailsStepOpensACategorysLevel() {
        val (activity, page) = openMyGroup("9100000034", "Meera Stoles")
        ViewUtils.navigate(activity.navHostController, R.id.collectionStep2Fragment, bundleOf("group" to page.args.group))
        waitFor { activity.destination() == R.id.collectionStep2Fragment }
        (activity.shown() as CollectionStep2Fragment).onCategoryClick(NewCategories(1, "Kurtis", null, listOf(NewCategories(2, "Cotton Kurtis", null, null))))
        assertEquals(R.id.collectionStep2Fragment, activity.destination())
    }
}
