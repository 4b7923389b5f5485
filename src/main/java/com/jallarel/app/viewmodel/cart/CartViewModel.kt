/*
 * Holds the cart screens' state in LiveData and runs cart operations from ShoppingCartRepository,
 * against the local database and the server. Each call subscribes on a new thread and delivers on
 * the main thread to CartEventObserver, CartLoadObserver or NumberObserver, picked by a kind
 * number. The model is also a CoroutineScope on the main dispatcher with its own Job; it uses that
 * scope to total the reward coins of the cart lines. It requests camera and storage permissions
 * before opening an image picker for a payment screenshot. onCleared cancels the coroutines and
 * disposes the subscriptions, and several members are getters that return another holder.
 */
package com.jallarel.app.viewmodel.cart

import android.Manifest
import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.checkout.CartEventObserver
import app.checkout.CartLoadObserver
import app.checkout.NumberObserver

import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.repository.ShoppingCartRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.model.source.local.entity.order.ProductLiveDetails
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.order.TempShoppingCart
import com.jallarel.app.view.cart.Resource

import android.net.Uri
import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.type.MediaType
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Deferred

import com.squareup.moshi.Moshi

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

/**
 * The model implements CoroutineScope itself, so the bare async and launch calls below run in
 * coroutineContext.
 */
class CartViewModel(
    val shoppingCartRepository: ShoppingCartRepository,
    val loginRepository: LoginRepository,
    val prefs: Prefs,
    val moshi: Moshi,
    private val app: Application
) : ViewModel(), CoroutineScope {

    /**
     * This is the parent of every coroutine started here, so cancelling it in onCleared cancels
     * all of them.
     */
    private val scope = Job()
    /**
     * The getter builds a new context on each read but always from the same Job. The Main
     * dispatcher lets coroutines set LiveData.value directly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    val loading = MutableLiveData<Boolean>()
    val submitting = MutableLiveData<Boolean>()
    val cartItems = MutableLiveData<List<ShoppingCart>>()
    val totalPrice = MutableLiveData<String>()
    val rewardCoins = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val screenshotResult = MutableLiveData<String?>()
    val checkoutEnabled = MutableLiveData<Boolean>()
    val shippingCharge = MutableLiveData<String>()
    val discount = MutableLiveData<String>()
    val couponCode = MutableLiveData<String>()
    val totalPriceWithRewardCoin = MutableLiveData<String>()
    val deliveryDate = MutableLiveData<String>()
    val paymentStatus = MutableLiveData<String>()
    val cartItemCount = MutableLiveData<Int>()
    val cartRefresh = MutableLiveData<Boolean>()
    val cartCleared = MutableLiveData<Boolean>()
    val cartLoaded = MutableLiveData<Boolean>()
    val screenshotUploaded = MutableLiveData<String>()
    val rewardCoinsUpdated = MutableLiveData<String>()
    val cartUpdated = MutableLiveData<Boolean>()
    val cartEmpty = MutableLiveData<Boolean>()
    val addedCart = MutableLiveData<ShoppingCart?>()
    val tempCart = MutableLiveData<TempShoppingCart?>()
    val quantity = MutableLiveData<Int>()
    /** The order placed from the address step (CartLoadObserver kind 0), which the address screen reads as orderCreated. */
    @Suppress("UNCHECKED_CAST")
    val cartDetails get() = orderCreated as MutableLiveData<Any?>
    val cartSummary = MutableLiveData<Any?>()
    val prepaidDiscount = MutableLiveData<Int>()
    val bulkDiscount = MutableLiveData<Float>()
    val couponDiscount = MutableLiveData<Int>()
    val firstOrder = MutableLiveData<Int>()
    val dealerDiscount = MutableLiveData<Int>()
    val selfOrder = MutableLiveData<Boolean>()
    val shippingCharges = MutableLiveData<Float>()
    val productMap = MutableLiveData<HashMap<String, ProductLiveDetails>>()
    val screenshotUri = MutableLiveData<Uri?>()
    val message = MutableLiveData<String>()
    val orderCreated = MutableLiveData<OrderCreatedDataWOtherDetails?>()
    /** Whether the product went into the cart (CartEventObserver kind 0 publishes it as cartEmpty); the add-to-cart sheet then closes. */
    val navigationData get() = cartEmpty
    val selectedData = MutableLiveData<Boolean>()
    val shouldNavigateBackData = MutableLiveData<String>()
    val tempData = MutableLiveData<Boolean>()
    // The add-to-cart screen reads the cart that loadCart published.
    val tempCartData: MutableLiveData<List<ShoppingCart>> get() = cartItems
    // The address step's order listener (MultiClickListener kind 16) names these.
    val isLoading: MutableLiveData<Boolean> get() = loading
    val repository: ShoppingCartRepository get() = shoppingCartRepository

    // The cart screen's states.
    val cartResponse = MutableLiveData<Resource?>()
    val couponResponse = MutableLiveData<Resource?>()
    val cartProductsResponse = MutableLiveData<Resource?>()
    val applyCouponResponse = MutableLiveData<Resource?>()
    val updateQuantityResponse = MutableLiveData<Resource?>()
    val removeProductResponse = MutableLiveData<Resource?>()
    val addProductResponse = MutableLiveData<Resource?>()
    val emptyCartResponse = MutableLiveData<Resource?>()
    val updateCartResponse = MutableLiveData<Resource?>()
    val placeOrderResponse = MutableLiveData<Resource?>()
    val removeCouponResponse = MutableLiveData<Resource?>()
    val cartDetailsResponse = MutableLiveData<Resource?>()
    val moveProductResponse = MutableLiveData<Resource?>()
    val offersResponse = MutableLiveData<Resource?>()
    val ownerStatusResponse = MutableLiveData<Resource?>()

    val disposables = CompositeDisposable()

    fun addToCart(
        groupId: Int,
        groupName: String,
        collectionTitle: String,
        quantity: Int,
        sizeDescription: SizeInfo?,
        isPrePublished: Boolean,
        activeStatus: Boolean,
        prodId: Int,
        prodName: String,
        prodPrice: Int,
        rewardCoins: Int,
        masterPrice: Int,
        minPrice: Float,
        maxPrice: Float,
        fixedPrice: Int,
        productDisPercent: Int,
        durationInDays: Int
    ) {
        // submitting is set here, on the main thread, before the repository call is built.
        submitting.value = true

        // The last observer argument selects which result the observer handles
        val disposable = shoppingCartRepository
            .addToCart(
                groupId, groupName, collectionTitle, quantity, "1",
                sizeDescription, isPrePublished, activeStatus, prodId, prodName,
                "", prodPrice, rewardCoins, masterPrice, minPrice,
                maxPrice, fixedPrice, productDisPercent, durationInDays
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(CartEventObserver(this, 0))

        disposables.add(disposable)
    }

    fun clearCart() {
        submitting.value = true

        // The removal result goes to a NumberObserver built without this model, unlike
        // deleteShoppingCart, which updates cartUpdated itself.
        val disposable = shoppingCartRepository
            .removeAllProductFromDb()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(NumberObserver(0))

        disposables.add(disposable)
    }

    fun loadCart() {
        submitting.value = true

        val disposable = shoppingCartRepository
            .getCartFromDb()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(CartEventObserver(this, 1))

        disposables.add(disposable)
    }

    /** Loads the saved cart for the cart screen, which shows Loading until it is read. */
    fun fetchCart() {
        // The Loading state is set first, so the screen shows it before loadCart subscribes with
        // kind 1.
        cartResponse.value = Resource.Loading()
        loadCart()
    }

    /** Empties the cart kept for another group so that this group's product can go in. */
    fun deleteShoppingCart(userId: Int, groupId: Int) {
        // The same removal as clearCart. On success cartUpdated becomes true; on failure the
        // throwable's message goes to errorMessage.
        val disposable = shoppingCartRepository
            .removeAllProductFromDb()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cartUpdated.value = true }, { errorMessage.value = it.message })

        disposables.add(disposable)
    }

    fun refreshCart() {

        submitting.value = true

        // Kind 2 reloads from the server and is given moshi, unlike the local-database kinds 0 and
        // 1.
        val disposable = shoppingCartRepository
            .getCartDataFromServer()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(CartLoadObserver(this, moshi, 2))

        disposables.add(disposable)
    }

    fun updateRewardCoinText(cartItems: List<ShoppingCart>?) {

        // A null list starts no coroutine, and the text becomes "0". For example, lines with
        // cashback 10 × quantity 2 and 5 × quantity 1 produce "25".
        val deferred = cartItems?.let {
            async {
                rewardCoinTextDeferred(it)
            }
        }

        // The launched block waits for the sum, then sets rewardCoins on the main thread.
        launch(block = rewardCoinTextUpdater(deferred))
    }

    fun uploadScreenshot(
        rxPermissions: RxPermissions,
        context: Context
    ) {

        // RxPermissions emits true only when all three permissions are granted.
        val disposable = rxPermissions.request(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe(uploadScreenshotHandler(context))

        disposables.add(disposable)
    }

    // Cashback of every item times its quantity.
    private fun rewardCoinTextDeferred(items: List<ShoppingCart>): String =
        items.sumOf { it.cashbackPerOrder * it.quantity }.toString()

    /**
     * Returns the block for launch. With a null deferred there is nothing to wait for, and "0" is
     * used.
     */
    private fun rewardCoinTextUpdater(deferred: Deferred<String>?): suspend CoroutineScope.() -> Unit = {
        rewardCoins.value = deferred?.await() ?: "0"
    }

    // Once the permissions are granted, the picked image goes to screenshotUri.
    private fun uploadScreenshotHandler(context: Context) = Consumer<Boolean> { granted ->
        if (granted) {
            // The context is passed in a WeakReference. The picked Uri is posted to screenshotUri;
            // when permission is denied, nothing happens.
            TedImagePicker.Builder(WeakReference(context))
                .mediaType(MediaType.IMAGE)
                .start { uri -> screenshotUri.postValue(uri) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the Job behind coroutineContext before the Rx subscriptions are disposed.
        coroutineContext.cancel()
        disposables.clear()
    }
}
