package com.jallarel.app.view.cart

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import addressnav.ShowOrderAction
import app.nav.MainClickListener
import app.payment.ui.PaymentOptionViewHolder
import app.payment.ui.WalletViewHolder
import app.payment.ui.PaymentOptionViewHolder3
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.BankAccountPaymentOption
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.CardsPaymentOption
import com.jallarel.app.model.source.local.entity.ResellMeWalletPaymentOption
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.PaymentMode
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.order.UserAddresses
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.cart.address.AddAddressFragment
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import com.jallarel.app.view.order.OrderFragment
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.jallarel.app.view.order.VerifyPaymentScreenshot
import java.io.File
import java.net.URL
import java.net.URLEncoder
import orders.OrderViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Buying (jobs 17 to 21): a reseller buys a kurti of Asha's group 11 and follows her order. */
@RunWith(RobolectricTestRunner::class)
class BuyingTest : MainActivityTest() {

    /** One cotton kurti (product 1011, size M) ordered to Ravi's address through the app's own cart repository, as the address screen places it. */
    private fun placeOrder(activity: MainActivity, status: OrderStatus = OrderStatus.ORDER_STATUS_ORDER_PLACED): OrderCreatedDataWOtherDetails {
        val repository = ViewModelProvider(activity, activity.viewModelFactory)[CartViewModel::class.java].repository
        val kurti = ShoppingCart(11, "Asha Sarees & Kurtis", 102, "Cotton kurtis", 1011, 1, false, false, "M",
            "", 102, "", 1, 0, 320f, 599f, 0, false, 0)
        val address = UserAddresses(0, "Ravi", "9100000001", "1 Main Road", 395003, "Surat", "Gujarat", "", "")
        return repository.createOrder(status, address, arrayListOf(kurti), 0f, 1)
            .blockingFirst().data!!
    }

    /** Meena, logged in, with her kurti order placed. */
    private fun meenasKurtiOrder(): Pair<MainActivity, Int> {
        login("9100000003", gotStarted = true)
        val activity = launch()
        return activity to placeOrder(activity).orderCreatedData.orderId
    }

    /** The Orders tab of the bottom navigation, once it lists the order. */
    private fun openOrdersTab(activity: MainActivity, orderId: Any) {
        activity.binding.bottomNavigationView.selectedItemId = R.id.orderFragment
        waitFor { textsShown(activity.window.decorView).contains("Order #$orderId") }
    }

    /** PAY NOW on the unpaid order in the Orders tab: its payment screen, once it lists UPI and has Meena's wallet balance. */
    private fun payNow(activity: MainActivity, orderId: Int): PaymentFragment {
        openOrdersTab(activity, orderId)
        textViews(activity.orderRow(orderId, "PAY NOW")).single { it.text == "PAY NOW" }.performClick()
        waitFor { activity.destination() == R.id.paymentFragment }
        val payment = activity.shown() as PaymentFragment
        waitFor { payment.accountAdapter.walletBalance > 0 && payment.codPaymentOptions.any { it is BhimUPIPaymentOption } && payment._binding.paymentOptions.childCount > 1 }
        return payment
    }

    /** UPI's row on the payment screen, tapped: it asks first whether to use the wallet. */
    private fun pickUpi(payment: PaymentFragment): android.app.Dialog {
        val upi = payment.codPaymentOptions.indexOfFirst { it is BhimUPIPaymentOption }
        (payment._binding.paymentOptions.findViewHolderForAdapterPosition(upi) as WalletViewHolder).mainLayout.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.wallet_amount) != null }
        return ShadowDialog.getLatestDialog()
    }

    /** Meena's wallet balance as the stub backend answers it. */
    private fun wallet() = URL(backend.baseUrl() + "AccountEngine/ResellMeWalletServlet?userId=3&infoType=balance").readText()

    /** Meena's kurti order (job 18), on the payment screen that the address step opens for it; [before] runs first, once she is in. */
    private fun payingForAKurti(phone: String = "9100000003", before: (MainActivity) -> Unit = {}): Pair<MainActivity, OrderCreatedDataWOtherDetails> {
        login(phone, gotStarted = true)
        val activity = launch()
        before(activity)
        val order = placeOrder(activity)
        activity.navHostController.navigate(ShowOrderAction(order))
        waitFor { activity.destination() == R.id.paymentFragment }
        return activity to order
    }

    @Test
    fun job20TheOrdersTabListsMyOrder() {
        val (activity, orderId) = meenasKurtiOrder()
        // The Orders tab of the bottom navigation lists the unpaid order with its product.
        openOrdersTab(activity, orderId)
        assertEquals(R.id.orderFragment, activity.destination())
        val shown = textsShown(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Order #$orderId", "Cotton kurtis", "Size: M", "Payment Pending", "PAY NOW")))
    }

    /**
     * Asha's Orders tab (a seller's) heads her orders with Filter. Of Meena's two orders, Cash on Delivery keeps the one confirmed
     * cash on delivery and drops the one paid by screenshot; Delivered as well then leaves neither.
     */
    @Test
    fun job20FilteringMyOrdersByPaymentModeAndStatusNarrowsTheList() {
        login("9100000003", gotStarted = true)
        val buyer = launch()
        val orders = ViewModelProvider(buyer, buyer.viewModelFactory)[OrderViewModel::class.java].orderRepository
        val codId = placeOrder(buyer).orderCreatedData.orderId
        val prepaid = placeOrder(buyer).orderCreatedData
        assertTrue(orders.processOrderUsingWallet(codId, 0f, "cod", 0, 0, 50).blockingFirst().data.value)
        val screenshot = File(buyer.filesDir, "paid.png").apply { outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        assertTrue(orders.processOrderUsingOfflinePayment(screenshot, prepaid.orderId, prepaid.productAmount + prepaid.shippingAmount,
            PaymentOptionType.BankAccount).blockingFirst().data.value)
        val activity = ordersTab("9100000001", codId)
        waitFor { "Order #${prepaid.orderId}" in textsShown(activity.window.decorView) }
        fun tick(box: Int) {
            // One header, the list's own, shows one Search box and one Filter.
            val shown = textViews(activity.window.decorView).filter { it.isShown }
            assertEquals(1, shown.count { it.hint?.toString() == "Search" })
            val filterText = shown.single { it.text == "Filter" }
            filterText.performClick()
            waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(box) != null }
            val filter = ShadowDialog.getLatestDialog() as AlertDialog
            filter.findViewById<View>(box)!!.performClick()
            filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        tick(R.id.order_cod)
        waitFor { "Order #${prepaid.orderId}" !in textsShown(activity.window.decorView) }
        val shown = textsShown(activity.window.decorView)
        assertTrue(shown.toString(), "Order #$codId" in shown && "Order #${prepaid.orderId}" !in shown)
        tick(R.id.order_delivered)
        waitFor { "Order #$codId" !in textsShown(activity.window.decorView) }
        assertEquals(listOf("302"), (activity.shown() as OrderFragment).filterCriteria.paymentMode.map { it.criterion })
        assertEquals(listOf("315"), (activity.shown() as OrderFragment).filterCriteria.orderStatus.map { it.criterion })
        assertTrue("Order #$codId" !in textsShown(activity.window.decorView))
    }

    @Test
    fun job17SandalsInTwoSizesAddedFromTheCatalogPageStayInTheCart() {
        // Meena also follows Ravi's footwear group.
        val userId = login("9100000003", gotStarted = true)
        post("GroupEngine/JoinGroupServlet", "userId=$userId&groupId=12")
        val activity = launch()
        // "View more" of the sandals on the group page opens their details; ADD TO CART takes UK 8, then again UK 9.
        activity.openGroupPage(userId, 12).rowOf("Men's sandals").findViewById<View>(R.id.btn_view_more).performClick()
        for (size in 0..1) {
            // ADD TO CART acts once the details page has set its listener and the product's sizes have come.
            waitFor { runCatching { (activity.shown() as CatalogDetailsFragment).let { it._binding!!.primaryAction.hasOnClickListeners() && it.productSizeInfoMap[it.catalogDetails.products[it.selectedProductIndex].productId] != null } }.getOrDefault(false) }
            (activity.shown() as CatalogDetailsFragment)._binding.primaryAction.performClick()
            val sheets = { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.filterIsInstance<AddToCartFragment>().filter { it.isAdded && !it.isRemoving } }
            // The sheet is shown once the details page's ADD TO CART has led to it.
            waitFor { activity.destination() == R.id.addToCartFragment && sheets().size == 1 }
            val sheet = sheets().single()
            waitFor { sheet.binding.sizeRecycler.childCount == 2 }
            if (sheet.sizeAdapter.selectedSizePosition != size) textViews(sheet.binding.sizeRecycler.getChildAt(size)).first().performClick()
            waitFor { sheet.sizeAdapter.selectedSizePosition == size }
            sheet.binding.submit.performClick()
            waitFor { activity.destination() != R.id.addToCartFragment }
        }
        // Both sizes are in the cart.
        val cart = ViewModelProvider(activity, activity.viewModelFactory)[CartViewModel::class.java].repository
        waitFor { cart.getCartFromDb().subscribeOn(Schedulers.io()).blockingFirst().size == 2 }
        assertEquals(listOf("8", "9"), cart.getCartFromDb().subscribeOn(Schedulers.io()).blockingFirst().map { it.size }.sorted())
    }

    @Test
    fun job18TheCartPlacesTheOrderToMySavedAddress() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        // A kurti of size M is in the cart (job 17) and Ravi's address was saved before.
        val cartDao = ViewModelProvider(activity, activity.viewModelFactory)[CartViewModel::class.java].repository.shoppingCartDao
        Single.fromCallable { cartDao.insertProduct(ShoppingCart(11, "Asha Sarees & Kurtis", 102, "Cotton kurtis", 1011, 1, false, false, "M",
            "", 102, "", 1, 0, 320f, 599f, 0, false, 0)) }.subscribeOn(Schedulers.io()).blockingGet()
        val orders = ViewModelProvider(activity, activity.viewModelFactory)[OrderViewModel::class.java].orderRepository
        orders.postUserAddress(UserAddresses(0, "Ravi", "9100000001", "1 Main Road", 395003, "Surat", "Gujarat", "", "")).blockingFirst()

        // The toolbar's cart icon opens the cart with the kurti at its live price.
        MainClickListener(activity, 7).onClick(activity.binding.toolbar)
        waitFor { activity.destination() == R.id.shoppingCartFragment && textsShown(activity.window.decorView).contains("Cotton kurtis") }
        val cart = activity.shown() as ShoppingCartFragment
        assertTrue(textsShown(cart.requireView()).toString(), textsShown(cart.requireView()).contains("Cotton kurtis"))

        // Checkout without a coupon, then the saved address is confirmed: the order is placed and the payment screen opens.
        // The footer's offers row, the checkout target, shows and takes a tap once the cart's price is in.
        waitFor { cart.binding.footer.offersLayout.root.run { isShown && isClickable } }
        assertTrue(cart.binding.footer.offersLayout.root.run { isShown && isClickable })
        cart.binding.footer.offersLayout.root.performClick()
        waitFor { false }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel).performClick()
        waitFor { activity.destination() == R.id.addAddressFragment && textViews(activity.window.decorView).any { it.text == "CONFIRM ADDRESS" } }
        textViews(activity.window.decorView).single { it.text == "CONFIRM ADDRESS" }.performClick()
        waitFor { activity.destination() == R.id.paymentFragment }
        assertEquals(R.id.paymentFragment, activity.destination())
        val payment = activity.shown() as PaymentFragment
        val placed = orders.getAllOrders(0, "", "").blockingFirst().data.single { it.leafOrderId == payment.navArgs.orderData.orderCreatedData.orderId }
        assertEquals(1f, placed.orderPricing!!.items, 0f)
    }

    @Test
    fun job18ANewAddressIsCheckedSavedAndPickedInOnePass() {
        login("9100000004", gotStarted = true)
        val activity = launch()
        // Kiran has a kurti in her cart and no saved address.
        val orders = ViewModelProvider(activity, activity.viewModelFactory)[OrderViewModel::class.java].orderRepository
        val ordersBefore = orders.getAllOrders(0, "", "").blockingFirst().data.size
        val cartDao = ViewModelProvider(activity, activity.viewModelFactory)[CartViewModel::class.java].repository.shoppingCartDao
        Single.fromCallable { cartDao.insertProduct(ShoppingCart(11, "Asha Sarees & Kurtis", 102, "Cotton kurtis", 1011, 1, false, false, "M",
            "", 102, "", 1, 0, 320f, 599f, 0, false, 0)) }.subscribeOn(Schedulers.io()).blockingGet()
        MainClickListener(activity, 7).onClick(activity.binding.toolbar)
        waitFor { activity.destination() == R.id.shoppingCartFragment && textsShown(activity.window.decorView).contains("Cotton kurtis") }
        val cart = activity.shown() as ShoppingCartFragment
        cart.binding.footer.offersLayout.root.performClick()
        waitFor { false }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel).performClick()

        // The address step opens on the empty new-address form; saving it as it is shows the form's errors and places nothing.
        waitFor { activity.destination() == R.id.addAddressFragment && textViews(activity.window.decorView).any { it.text == "SAVE ADDRESS" && it.isShown } }
        textViews(activity.window.decorView).single { it.text == "SAVE ADDRESS" }.performClick()
        waitFor { false }
        assertEquals(R.id.addAddressFragment, activity.destination())
        val shown = textsShown(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("New Address", "No input", "SAVE ADDRESS")))
        assertEquals(ordersBefore, orders.getAllOrders(0, "", "").blockingFirst().data.size)
        assertTrue(orders.getAllAddress().blockingFirst().data.isNullOrEmpty())

        // Filled in, its PIN typed and its state picked from the sheet, the address is saved and the step lists it to confirm.
        val step = activity.shown() as AddAddressFragment
        with(step._binding) {
            footerItem.editText.setText("Kiran Patel")
            extraItem.editText.setText("+919100000004")
            endDateItem.editText.setText("4 Ring Road, Adajan")
            headerItem.editText.setText("Surat")
            menuItem.editText.setText("395009")
            badgeItem.editText.setText("Kiran Reseller")
            counterItem.editText.setText("+919100000004")
            avatarView.performClick()
        }
        waitFor { (ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.category_list)?.childCount ?: 0) > 0 }
        val state = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.category_list).getChildAt(0)
        val stateName = textsShown(state).first()
        state.performClick()
        waitFor { step._binding.subtitleText.text.toString() == stateName }
        textViews(activity.window.decorView).single { it.text == "SAVE ADDRESS" }.performClick()
        val confirm = { textViews(activity.window.decorView).singleOrNull { it.text == "CONFIRM ADDRESS" && it.isShown } }
        waitFor { confirm() != null && textsShown(activity.window.decorView).any { it.contains("Kiran Patel") } }
        assertTrue(textsShown(activity.window.decorView).toString(), textsShown(activity.window.decorView).any { it.contains("Kiran Patel") })
        assertEquals(listOf("Kiran Patel" to stateName), orders.getAllAddress().blockingFirst().data!!.map { it.customerName to it.state })

        // System Back on the form for another address returns to the list; CONFIRM ADDRESS places the order and opens payment.
        step._binding.titleText.performClick()
        waitFor { step._binding.addAddressViews.visibility == View.VISIBLE }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { confirm() != null }
        println("After Back: " + textsShown(activity.window.decorView))
        assertEquals(R.id.addAddressFragment, activity.destination())
        // The address is picked from the list, then confirmed.
        step._binding.listView.findViewById<View>(R.id.main_view).performClick()
        waitFor { false }
        confirm()!!.performClick()
        waitFor { activity.destination() == R.id.paymentFragment }
        assertEquals(R.id.paymentFragment, activity.destination())
        assertEquals(ordersBefore + 1, orders.getAllOrders(0, "", "").blockingFirst().data.size)
    }

    @Test
    fun job19TheOrderIsConfirmedCashOnDeliveryWithMyMargin() {
        val (activity, order) = payingForAKurti()
        val orderId = order.orderCreatedData.orderId
        val payment = activity.shown() as PaymentFragment
        waitFor { payment.codPaymentOptions.any { it is CODPaymentOption } && payment._binding.paymentOptions.childCount > 1 }

        // Cash on Delivery is picked; its alert goes on to the margin sheet, where ₹50 over the order total is asked.
        val cod = payment.codPaymentOptions.indexOfFirst { it is CODPaymentOption }
        (payment._binding.paymentOptions.findViewHolderForAdapterPosition(cod) as PaymentOptionViewHolder).binding.main.performClick()
        waitFor { false }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.submit_btn).performClick()
        waitFor { ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.marginAmount) != null }
        val margin = ShadowDialog.getLatestDialog()
        margin.findViewById<EditText>(R.id.marginAmount).setText((payment.payableAmount + 50).toString())
        margin.findViewById<TextView>(R.id.button).performClick()
        waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.connect) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.connect).performClick()

        // The stub backend holds the order as cash on delivery with the ₹50 margin, and the Orders screen opens with it processing.
        waitFor { activity.destination() == R.id.orderFragment && textsShown(activity.window.decorView).contains("Order #$orderId") }
        val orders = ViewModelProvider(activity, activity.viewModelFactory)[OrderViewModel::class.java].orderRepository
        val held = orders.getAllOrders(0, "", "").blockingFirst().data.single { it.leafOrderId == orderId }.uplineOrder!!
        assertEquals(PaymentMode.ORDER_PAYMENT_MODE_COD.value, held.paymentInfo!!.paymentMode)
        assertEquals(OrderStatus.ORDER_STATUS_NEED_VERIFICATION_COD.value, held.orderStatus)
        assertEquals(50f, held.codMargin!!, 0f)
        val shown = textsShown(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Order #$orderId", "Processing")) && "PAY NOW" !in shown)
    }

    @Test
    fun job19PayNowOpensPaymentWhereTheWalletIsAppliedAndAPaidOrderGoesToItsSeller() {
        val (activity, orderId) = meenasKurtiOrder()
        // PAY NOW on the unpaid order in the Orders tab opens its payment screen.
        val payment = payNow(activity, orderId)
        assertEquals(orderId, payment.navArgs.orderData.orderCreatedData.orderId)
        // Her wallet's row, first, names the wallet above its balance (Meena's seller is not verified).
        waitFor { payment._binding.paymentOptions.findViewHolderForAdapterPosition(0) is PaymentOptionViewHolder3 }
        val walletRow = textsShown(payment._binding.paymentOptions.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(walletRow.toString(), walletRow.containsAll(listOf("ResellMe Wallet", "Balance: ₹500")))

        // UPI asks first whether to use the ₹500 wallet; ticked and applied, the wallet is taken off the amount to pay.
        val sheet = pickUpi(payment)
        assertEquals("Use your ₹500 balance", sheet.findViewById<TextView>(R.id.wallet_amount).text.toString())
        sheet.findViewById<View>(R.id.main).performClick()
        sheet.findViewById<TextView>(R.id.apply).performClick()
        waitFor { payment.walletApplied }
        assertEquals("Wallet Balance Applied", payment._binding.refundLayout.walletLabel.text.toString())

        // The pay button pays it from the wallet, and the Orders screen opens with the order no longer awaiting payment.
        assertEquals("₹0", payment._binding.actionItem.priceText.text.toString())
        payment._binding.actionItem.applyButton.performClick()
        waitFor { activity.destination() == R.id.orderFragment && textsShown(activity.window.decorView).contains("Order #$orderId") }
        assertEquals("Order Placed", ShadowToast.getTextOfLatestToast())
        assertTrue("PAY NOW" !in textsShown(activity.window.decorView))
        assertTrue(wallet(), wallet().contains("\"value\":\"120\""))

        // Paid from the wallet, the order is the seller's to ship: Asha's Orders tab offers UPDATE TRACKING on it.
        val seller = ordersTab("9100000001", orderId)
        val sellerRow = seller.orderRow(orderId, "UPDATE TRACKING")
        assertTrue(textsShown(sellerRow).toString(), textsShown(sellerRow).contains("Status- Shipment Awaited"))

        // Job 21: her UPDATE TRACKING wants both fields; filled, it ships the order, which her list then shows once.
        val update = { textViews(seller.orderRow(orderId, "UPDATE TRACKING")).single { it.text == "UPDATE TRACKING" }.performClick()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }; ShadowDialog.getLatestDialog() as AlertDialog }
        update().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Please provide valid tracking details" }
        assertEquals("Please provide valid tracking details", ShadowToast.getTextOfLatestToast())
        val tracking = update()
        tracking.findViewById<EditText>(R.id.tracking_id_val)!!.setText("DL123456")
        tracking.findViewById<EditText>(R.id.courier_partner_val)!!.setText("Delhivery")
        tracking.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val status = { api.getAllOrder(0, 1, "", "single", "$orderId").blockingFirst().data.single().downlineOrder!!.orderStatus }
        waitFor { status() == OrderStatus.ORDER_STATUS_TRACKING_UPDATED.value && "TRACK ORDER" in textsShown(seller.window.decorView) }
        val settled = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > settled }
        assertEquals(OrderStatus.ORDER_STATUS_TRACKING_UPDATED.value, status())
        assertTrue(textsShown(seller.orderRow(orderId, "TRACK ORDER")).contains("Order #$orderId"))
        assertEquals(1, (seller.shown() as OrderFragment).orders.count { it is Order && it.leafOrderId == orderId })
    }

    @Test
    fun job19DecliningTheWalletTheOrderIsPaidByUpiForItsAmountAndPaytmLeavesItUnpaid() {
        val (activity, orderId) = meenasKurtiOrder()
        val payment = payNow(activity, orderId)
        val balance = wallet()
        // Ticked and unticked again, the wallet is left out: APPLY does not apply it.
        val sheet = pickUpi(payment)
        repeat(2) { sheet.findViewById<View>(R.id.main).performClick() }
        sheet.findViewById<TextView>(R.id.apply).performClick()
        assertTrue(sheet.isShowing && !payment.walletApplied)
        // UPI's wallet sheet is declined with CANCEL; MAKE PAYMENT then pays the whole order by UPI.
        sheet.findViewById<TextView>(R.id.cancel).performClick()
        payment._binding.actionItem.applyButton.performClick()
        // The Paytm transaction starts for the order's amount; the stand-in pays nothing, so the order stays unpaid and the wallet untouched.
        waitFor { ShadowToast.getTextOfLatestToast() == "Paytm payments are not available" }
        assertEquals("Paytm payments are not available", ShadowToast.getTextOfLatestToast())
        assertEquals(orderId, payment.orderViewModel.checkSumData.value!!.orderId)
        assertEquals(payment.payableAmount.toFloat(), payment.orderViewModel.walletBalance, 0f)
        assertEquals(OrderStatus.ORDER_STATUS_ORDER_PLACED.value, api.getAllOrder(0, 1, "", "single", "$orderId").blockingFirst().data.single().downlineOrder!!.orderStatus)
        assertEquals(balance, wallet())
        // Left unpaid, UPI picked again asks about the wallet again.
        assertTrue(pickUpi(payment).isShowing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job19PaidByScreenshotTheOrderWaitsForItsSellerWhoVerifiesIt() {
        // Asha takes payments to her bank account (job 9).
        post("AccountEngine/UserAccountsServlet", "userId=1&accountProvider=201&isEnabled=true&accountDetails=" + URLEncoder.encode(
            """{"accountNumber":"50100099887766","ifscCode":"SBIN0001234","accountName":"Asha Textiles","accountType":"Savings","branchAddress":"Surat"}""", "UTF-8"))
        // She has a second unpaid order too.
        var secondId = 0
        val (activity, order) = payingForAKurti { secondId = placeOrder(it).orderCreatedData.orderId }
        val orderId = order.orderCreatedData.orderId
        val payment = activity.shown() as PaymentFragment

        // "Payment Screenshot" opens the upload screen; submit wants the screenshot, which the gallery hands over, then sends it.
        val uploadScreen = { screen: PaymentFragment ->
            waitFor { screen.codPaymentOptions.any { it is BankAccountPaymentOption } && screen._binding.paymentOptions.childCount > 1 }
            val bank = screen.codPaymentOptions.indexOfFirst { it is BankAccountPaymentOption }
            screen._binding.paymentOptions.findViewHolderForAdapterPosition(bank)!!.itemView.performClick()
            waitFor { activity.destination() == R.id.uploadScreenshotFragment }
            activity.shown() as UploadScreenshotFragment
        }
        val send = { upload: UploadScreenshotFragment, colour: Int ->
            val picture = File(activity.filesDir, "paid$colour.png")
            picture.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            upload.shoppingCartViewModel.screenshotUri.postValue(Uri.fromFile(picture))
            waitFor { upload.screenshotFile != null }
            upload.requireView().findViewById<View>(R.id.submit_button).performClick()
        }
        val upload = uploadScreen(payment)
        upload.requireView().findViewById<View>(R.id.submit_button).performClick()
        waitFor { false }
        assertEquals("Kindly upload payment screenshot", ShadowToast.getTextOfLatestToast())
        send(upload, Color.GREEN)
        val status = { api.getAllOrder(0, 1, "", "single", "$orderId").blockingFirst().data.single().downlineOrder!!.orderStatus }
        waitFor { status() == OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value }
        assertEquals(OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value, status())
        // Its popup says so above CLOSE.
        waitFor { textsShown(ShadowDialog.getLatestDialog().window!!.decorView).contains("CLOSE") }
        val popup = textsShown(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(popup.toString(), popup.containsAll(listOf("Payment screenshot sent. The seller will verify it.", "CLOSE")))
        // Its CLOSE opens her Orders tab, where the order awaiting verification reads Processing, not cancelled, with VIEW ORDER.
        textViews(ShadowDialog.getLatestDialog().window!!.decorView).single { it.text == "CLOSE" }.performClick()
        waitFor { activity.destination() == R.id.orderFragment && textsShown(activity.window.decorView).contains("Order #$orderId") }
        val mine = textsShown(activity.orderRow(orderId, "VIEW ORDER"))
        assertTrue(mine.toString(), "Processing" in mine && "Order Cancelled" !in mine)
        // Her Orders tab, tapped again, keeps that screen; its PAY NOW pays the second order the same way, with a blue screenshot.
        send(uploadScreen(payNow(activity, secondId)), Color.BLUE)
        val secondStatus = { api.getAllOrder(0, 1, "", "single", "$secondId").blockingFirst().data.single().downlineOrder!!.orderStatus }
        waitFor { secondStatus() == OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value }

        // Asha's VERIFY PAYMENT on each order opens the screenshot sent for it; the green one's submit marks its order paid, ready to ship.
        val seller = ordersTab("9100000001", orderId)
        val row = seller.orderRow(orderId, "VERIFY PAYMENT")
        assertTrue(textsShown(row).toString(), textsShown(row).contains("Status- Waiting for Payment Verification"))
        val opened = { id: Int -> textViews(seller.orderRow(id, "VERIFY PAYMENT")).single { it.text == "VERIFY PAYMENT" }.performClick()
            waitFor { seller.destination() == R.id.verifyPaymentScreenshot }
            seller.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.filterIsInstance<VerifyPaymentScreenshot>().single() }
        val shot = { v: VerifyPaymentScreenshot -> waitFor { v._binding.screenshotImg.drawable is BitmapDrawable }
            // the screenshot goes up compressed to JPEG, so each channel is read to its nearer end
            (v._binding.screenshotImg.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
                ?.let { Color.rgb(Color.red(it) / 128 * 255, Color.green(it) / 128 * 255, Color.blue(it) / 128 * 255) } }
        val other = opened(secondId)
        assertEquals(Color.BLUE, shot(other))
        other._binding.closeButton.performClick()
        waitFor { seller.destination() == R.id.orderFragment }
        val verify = opened(orderId)
        assertEquals(Color.GREEN, shot(verify))
        // Its dialog is wide enough that its button's "Verify Payment" reads in full.
        val button = verify._binding.submitButton
        waitFor { button.width > 0 }
        val word = (button.transformationMethod?.getTransformation(button.text, button) ?: button.text).toString()
        assertTrue("${button.width}px", button.width - button.compoundPaddingLeft - button.compoundPaddingRight >= button.paint.measureText(word))
        button.performClick()
        waitFor { status() == OrderStatus.ORDER_STATUS_NEED_SHIPMENT.value }
        assertEquals(OrderStatus.ORDER_STATUS_NEED_SHIPMENT.value, status())
        assertEquals(OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value, secondStatus())
    }

    @Test
    fun job20ICancelMyOrderFromTheOrdersTabAndMyWalletHasItsDepositBack() {
        val (activity, orderId) = meenasKurtiOrder()
        val orders = ViewModelProvider(activity, activity.viewModelFactory)[OrderViewModel::class.java].orderRepository
        val balance = wallet()
        // Confirmed cash on delivery (job 19) with a ₹50 deposit from the wallet, the order waits for the seller, and its row in the Orders tab offers CANCEL ORDER.
        assertTrue(orders.processOrderUsingWallet(orderId, 50f, "cod", 0, 0, 50).blockingFirst().data.value)
        assertTrue(wallet(), wallet() != balance)
        openOrdersTab(activity, orderId)
        val row = activity.orderRow(orderId, "CANCEL ORDER")
        textViews(row).single { it.text == "CANCEL ORDER" }.performClick()

        // The sheet asks first; its YES cancels the order on the stub backend, and the deposit goes back to the wallet.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.connect)?.text == "YES, CANCEL" }
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<TextView>(R.id.connect).performClick()
        val status = { orders.getAllOrders(0, "", "").blockingFirst().data.single { it.leafOrderId == orderId }.uplineOrder!!.orderStatus }
        waitFor { status() == OrderStatus.ORDER_STATUS_CANCELLED_BY_MEMBER.value }
        assertEquals(OrderStatus.ORDER_STATUS_CANCELLED_BY_MEMBER.value, status())
        assertEquals(balance, wallet())
        // Its row's VIEW ORDER opens the order, whose tracking ends Cancelled, with no Delivered to come and no In Transit that never came.
        textViews(activity.orderRow(orderId, "VIEW ORDER")).single { it.text == "VIEW ORDER" }.performClick()
        waitFor { activity.destination() == R.id.orderDetailsFragment && "Ordered" in textsShown(activity.window.decorView) }
        val steps = textsShown(activity.window.decorView)
        assertTrue(steps.toString(), "Cancelled" in steps && "Delivered" !in steps && "In Transit" !in steps)
        // Issue 60 (3): its Cancel order and YES, CANCEL again are refused with a message, and the deposit is not refunded twice.
        activity.findViewById<View>(R.id.cancelOrder).performClick()
        waitFor { ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.connect) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.connect).performClick()
        waitFor { "This order is already cancelled" in textsShown(activity.window.decorView) }
        assertEquals(balance, wallet())
        assertTrue(textsShown(activity.window.decorView).toString(), "This order is already cancelled" in textsShown(activity.window.decorView))
    }

    /** Job 20: Meena's delivered order opens with its Return; Back to the Orders tab lists it once. */
    @Test
    fun job20MyDeliveredOrderOffersItsReturnAndBackListsItOnce() {
        val (activity, orderId) = meenasKurtiOrder()
        val orders = ViewModelProvider(activity, activity.viewModelFactory)[OrderViewModel::class.java].orderRepository
        assertTrue(orders.processOrderUsingWallet(orderId, 50f, "cod", 0, 0, 50).blockingFirst().data.value)
        post("OrderEngine/UpdateOrderServlet", "userId=1&orderId=$orderId&actionType=markDelivered")
        openOrdersTab(activity, orderId)
        textViews(activity.orderRow(orderId, "VIEW ORDER")).single { it.text == "VIEW ORDER" }.performClick()
        waitFor { activity.destination() == R.id.orderDetailsFragment && "Ordered" in textsShown(activity.window.decorView) }
        assertTrue(textsShown(activity.window.decorView).toString(), "Return" in textsShown(activity.window.decorView))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.orderFragment && "Order #$orderId" in textsShown(activity.window.decorView) }
        val settled = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > settled }
        assertEquals(1, (activity.shown() as OrderFragment).orders.count { it is Order && it.leafOrderId == orderId })
    }

    /** Job 20: an order awaiting Asha's answer on availability has no status; once she cannot supply it, searching the list for it shows it Order Cancelled. */
    @Test
    fun job20AnOrderItsSellerCannotSupplyShowsCancelledInTheOrdersTab() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        val orderId = placeOrder(activity, OrderStatus.ORDER_STATUS_AVAILABILITY_AWAITED).orderCreatedData.orderId
        openOrdersTab(activity, orderId)
        post("OrderEngine/UpdateOrderServlet", "userId=1&orderId=$orderId&actionType=updateAvailability&actionInfo=" + URLEncoder.encode("""{"isAvailable":false}""", "UTF-8"))
        val search = activity.findViewById<RecyclerView>(R.id.booking_list).findViewById<EditText>(R.id.search_query_text)
        search.setText("$orderId")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { "Order Cancelled" in textsShown(activity.window.decorView) }
        assertTrue(textsShown(activity.window.decorView).toString(), "Order Cancelled" in textsShown(activity.orderRow(orderId, "VIEW ORDER")))
    }

    /** Issue 55, job 20: "No orders yet" after a search that finds nothing leaves the list's Search box to a tap where its hint is. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job20ASearchThatFindsNoOrderLeavesTheSearchBoxUsable() {
        val (activity, orderId) = meenasKurtiOrder()
        openOrdersTab(activity, orderId)
        val search = activity.findViewById<RecyclerView>(R.id.booking_list).findViewById<EditText>(R.id.search_query_text)
        search.setText("98765")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { "No orders yet" in textsShown(activity.window.decorView) }
        assertTrue("Order #$orderId" !in textsShown(activity.window.decorView))
        search.clearFocus()
        val at = IntArray(2).also { search.getLocationInWindow(it) }
        val (x, y) = at[0] + search.paddingLeft + 4f to at[1] + search.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        waitFor { false }
        assertEquals(R.id.orderFragment, activity.destination())
        assertTrue(search.hasFocus())
        val screen = Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888)
        activity.window.decorView.draw(android.graphics.Canvas(screen))
        File("target/orders-empty-search.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // Issue 55 (2), job 19: cash on delivery from a seller who asks a refusal charge; the buyer's refusals decide the deposit.
    /** Asha's COD refusal charge (Account › payment options, job 38). */
    private fun refusalCharge(charge: Int) = post("AccountEngine/UserAccountsServlet", "userId=1&accountProvider=202&isEnabled=true&accountDetails=" +
        URLEncoder.encode("""{"codAmount":40,"refusalAmount":$charge}""", "UTF-8"))

    /** Cash on Delivery on the payment screen, its alert, ₹50 margin and CONFIRM ORDER on the confirm sheet, which then closes. */
    private fun confirmCod(payment: PaymentFragment) {
        waitFor { payment.codPaymentOptions.any { it is CODPaymentOption } && payment._binding.paymentOptions.childCount > 1 }
        val cod = payment.codPaymentOptions.indexOfFirst { it is CODPaymentOption }
        (payment._binding.paymentOptions.findViewHolderForAdapterPosition(cod) as PaymentOptionViewHolder).binding.main.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.submit_btn) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.submit_btn).performClick()
        waitFor { ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.marginAmount) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.marginAmount).setText((payment.payableAmount + 50).toString())
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.button).performClick()
        waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.connect) != null }
        val confirm = ShadowDialog.getLatestDialog()
        confirm.findViewById<TextView>(R.id.connect).performClick()
        waitFor { ShadowDialog.getLatestDialog() != confirm }
        assertTrue(!confirm.isShowing)
    }

    @Test
    fun job19WithARefusalChargeABuyerWithNoRefusalsPlacesHerCodOrder() = try {
        refusalCharge(100)
        val (activity, order) = payingForAKurti("9100000004")
        confirmCod(activity.shown() as PaymentFragment)
        // No deposit is due: the confirm sheet comes back with it and its CONFIRM ORDER places the order, no sheet after it.
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<TextView>(R.id.connect).performClick()
        waitFor { activity.destination() == R.id.orderFragment }
        assertTrue(ShadowDialog.getLatestDialog() == again && !again.isShowing)
        val orders = ViewModelProvider(activity, activity.viewModelFactory)[OrderViewModel::class.java].orderRepository
        val held = orders.getAllOrders(0, "", "").blockingFirst().data.single { it.leafOrderId == order.orderCreatedData.orderId }.uplineOrder!!
        assertEquals(PaymentMode.ORDER_PAYMENT_MODE_COD.value, held.paymentInfo!!.paymentMode)
        assertEquals(OrderStatus.ORDER_STATUS_NEED_VERIFICATION_COD.value, held.orderStatus)
    } finally { refusalCharge(0) }

    /** [count] more COD orders of the buyer logged in to [activity], each then taken a step on by Asha ([action]). */
    private fun codOrders(activity: MainActivity, count: Int, action: String) = List(count) { placeOrder(activity).orderCreatedData.orderId }.forEach {
        assertTrue(ViewModelProvider(activity, activity.viewModelFactory)[OrderViewModel::class.java].orderRepository
            .processOrderUsingWallet(it, 0f, "cod", 0, 0, 0).blockingFirst().data.value)
        post("OrderEngine/UpdateOrderServlet", "userId=1&orderId=$it&actionType=$action")
    }

    /** Meena, her two earlier COD orders refused (Asha marked them RTO, more than other buyers' are), picks COD for her kurti from Asha,
     *  who asks ₹120: the sheet asks the deposit, and its button opens Security Deposit, where the order waits unpaid for a way to pay. */
    private fun securityDeposit(): Triple<MainActivity, Int, CODPaymentFragment> {
        val (activity, order) = payingForAKurti(before = { codOrders(it, 2, "markRto"); refusalCharge(120) })
        confirmCod(activity.shown() as PaymentFragment)
        val sheet = ShadowDialog.getLatestDialog()
        val shown = textsShown(sheet.window!!.decorView)
        assertTrue(shown.toString(), shown.any { "₹120 security deposit" in it } && shown.any { "higher refusals on COD orders" in it })
        sheet.findViewById<TextView>(R.id.button).performClick()
        waitFor { activity.destination() == R.id.codPaymentFragment }
        val deposit = activity.shown() as CODPaymentFragment
        waitFor { deposit.accountAdapter.walletBalance > 0 && deposit.paymentOptionList.any { it is CardsPaymentOption } && deposit._binding.paymentOptions.childCount > 2 }
        assertTrue(textsShown(activity.window.decorView).toString(), textsShown(activity.window.decorView).containsAll(listOf("Security Deposit", "₹120")))
        assertEquals(OrderStatus.ORDER_STATUS_ORDER_PLACED.value, api.getAllOrder(0, 1, "", "single", "${order.orderCreatedData.orderId}").blockingFirst().data.single().downlineOrder!!.orderStatus)
        return Triple(activity, order.orderCreatedData.orderId, deposit)
    }

    private fun walletAmount() = wallet().substringAfter("\"value\":\"").substringBefore("\"").toFloat()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job19WithARefusalChargeABuyerWithManyRefusalsPaysTheDepositFromHerWallet() {
        var orderId = 0
        try {
            val balance = walletAmount()
            val (activity, id, deposit) = securityDeposit()
            orderId = id
            // Her wallet covers the deposit and comes first; picked, MAKE PAYMENT takes ₹120 from it and places the order as COD.
            waitFor { deposit.paymentOptionList.firstOrNull() is ResellMeWalletPaymentOption && deposit._binding.paymentOptions.findViewHolderForAdapterPosition(0) is PaymentOptionViewHolder3 }
            (deposit._binding.paymentOptions.findViewHolderForAdapterPosition(0) as PaymentOptionViewHolder3).mainLayout.performClick()
            assertEquals("₹0", deposit._binding.footer.cashTotal.text.toString())
            activity.window.decorView.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) } }
                .compress(Bitmap.CompressFormat.PNG, 100, File("target/cod-deposit-wallet.png").outputStream())
            deposit._binding.footer.pError.performClick()
            waitFor { deposit.orderPlaced }
            val held = api.getAllOrder(0, 1, "", "single", "$orderId").blockingFirst().data.single().downlineOrder!!
            assertEquals(PaymentMode.ORDER_PAYMENT_MODE_COD.value, held.paymentInfo!!.paymentMode)
            assertEquals(OrderStatus.ORDER_STATUS_NEED_VERIFICATION_COD.value, held.orderStatus)
            assertEquals(balance - 120, walletAmount(), 0f)
            assertTrue(textsShown(activity.window.decorView).toString(), textsShown(activity.window.decorView).contains("Order Placed"))
        } finally {
            refusalCharge(0)
            // Her deposit back, as other tests count on Meena's wallet.
            if (orderId > 0) post("OrderEngine/UpdateOrderServlet", "userId=3&orderId=$orderId&actionType=markMemberCancel")
        }
    }

    @Test
    fun job19WithARefusalChargeTheDepositPaidByCardGoesToPaytmForItsAmountAndStaysUnpaid() = try {
        val (activity, orderId, deposit) = securityDeposit()
        val balance = wallet()
        // Card, then "Continue without wallet" on its wallet sheet: a Paytm transaction starts for ₹120, which the stand-in leaves unpaid.
        val card = deposit.paymentOptionList.indexOfFirst { it is CardsPaymentOption }
        (deposit._binding.paymentOptions.findViewHolderForAdapterPosition(card) as WalletViewHolder).mainLayout.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.close_text) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.close_text).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Paytm payments are not available" }
        assertEquals("Paytm payments are not available", ShadowToast.getTextOfLatestToast())
        assertEquals(orderId, deposit.orderViewModel.checkSumResponse.value!!.orderId)
        assertEquals(120f, deposit.orderViewModel.walletBalance, 0f)
        assertEquals(OrderStatus.ORDER_STATUS_ORDER_PLACED.value, api.getAllOrder(0, 1, "", "single", "$orderId").blockingFirst().data.single().downlineOrder!!.orderStatus)
        assertEquals(balance, wallet())
        // UPI the same way: the stub refuses its transaction, and the refusal shows as a toast.
        val toasts = ShadowToast.shownToastCount()
        val upi = deposit.paymentOptionList.indexOfFirst { it is BhimUPIPaymentOption }
        deposit._binding.paymentOptions.scrollToPosition(upi)
        waitFor { deposit._binding.paymentOptions.findViewHolderForAdapterPosition(upi) != null }
        (deposit._binding.paymentOptions.findViewHolderForAdapterPosition(upi) as WalletViewHolder).mainLayout.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.close_text)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.close_text).performClick()
        waitFor { ShadowToast.shownToastCount() > toasts }
        assertEquals("Paytm payments are not available" to toasts + 1, ShadowToast.getTextOfLatestToast() to ShadowToast.shownToastCount())
        // Back from Security Deposit, Payment lists Cash on Delivery once.
        activity.onBackPressedDispatcher.onBackPressed()
        val cods = { textsShown(activity.window.decorView).count { it == "Cash on Delivery" } }
        waitFor { cods() > 1 }
        assertEquals(R.id.paymentFragment, activity.destination())
        assertEquals(1, cods())
    } finally { refusalCharge(0) }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job19ABuyerWithThreeCodOrdersInTransitIsAskedADeposit() = try {
        // A new buyer's three COD orders are picked up (no order in the store refused); her fourth, COD, asks the deposit with its own message.
        val (activity, _) = payingForAKurti("9100000060", before = { codOrders(it, 3, "readyForPickup"); refusalCharge(120) })
        confirmCod(activity.shown() as PaymentFragment)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.window!!.decorView.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) } }
            .compress(Bitmap.CompressFormat.PNG, 100, File("target/cod-deposit-intransit.png").outputStream())
        val shown = textsShown(sheet.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("You've many orders in-transit currently", "Security deposit will be waived once your in-transit orders get delivered")))
    } finally { refusalCharge(0) }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
