/*
 * Connects cart screens with the local Room cart table and the remote API, and returns Rx Singles
 * and Observables that do their work only when subscribed. Local edits such as quantity, size,
 * notes and deletes each wrap one DAO call in Single.fromCallable, so the call runs on whatever
 * scheduler the caller subscribes on. Adding a product first reads the stored cart group id, and
 * inserts only when that id matches or no group is stored yet. Server calls read the user id from
 * prefs. The live cart check sends the whole local cart as moshi JSON, and order creation sends an
 * encoded CreateOrder and wraps the reply with local details.
 */
package com.jallarel.app.model.repository

import androidx.room.EmptyResultSetException
import app.ui.helpers.AccountStore
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.dao.ShoppingCartDao
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.model.source.local.entity.order.CreateOrder
import com.jallarel.app.model.source.local.entity.order.OrderCreatedData
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.SellerSlabData
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.order.ShoppingCartLiveDetails
import com.jallarel.app.model.source.local.entity.order.ShoppingCartProductDetails
import com.jallarel.app.model.source.local.entity.order.UserAddresses
import com.jallarel.app.model.source.remote.ApiInterface
import com.jallarel.app.view.cart.AddToCartFragment
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable

/**
 * All five dependencies are public vals, so the companion's runRemoveAllCartItems can reach
 * shoppingCartDao through an instance.
 */
class ShoppingCartRepository(val apiInterface: ApiInterface, val prefs: Prefs,
                             val utils: AccountStore, val shoppingCartDao: ShoppingCartDao,
                             val moshi: Moshi){



    /**
     * The order is sent as JSON built by the moshi adapter. The returned entity pairs the server's
     * data with the submitted status and product list, so callers also get the local details.
     * isMosix is the inverse of the PAY_VIA_RESELLME_TECH preference.
     */
    fun createOrder(orderStatus:OrderStatus, address: UserAddresses,data:ArrayList<ShoppingCart>,bulkDiscount:Float,orderType:Byte): Observable<BaseEntity<OrderCreatedDataWOtherDetails>> {
        // The body's orderType comes from orderStatus.value, while the Byte orderType parameter
        // goes separately to the API call below.
        val createOrder = CreateOrder(orderType = orderStatus.value,
            addressInfo = address,
            productDetails = data,
            versionCode = 749,
            isMosix = !prefs.getAsBoolean("com.jallarel.app.PAY_VIA_RESELLME_TECH"),
            bulkDiscount =bulkDiscount)
        val createOrderAdapter = moshi.adapter(CreateOrder::class.java)
        val json = createOrderAdapter.toJson(createOrder)
        val userId = prefs.getAsInteger("com.jallarel.app.user_id")
        // A response with null data makes the map throw a RuntimeException carrying the server
        // message, so subscribers get onError rather than an entity with null data. isMosix is
        // read from prefs again here, so a change made between sending and the reply shows the
        // newer value.
        return apiInterface.createOrder(userId,json, orderType).map { response: BaseEntity<OrderCreatedData?> ->
            BaseEntity(error = response.error, statusCode = response.statusCode, message = response.message,data =  OrderCreatedDataWOtherDetails(orderStatus = orderStatus.value, productDetails = data,orderCreatedData =  response.data ?: throw RuntimeException(response.message),
                isMosix = !prefs.getAsBoolean("com.jallarel.app.PAY_VIA_RESELLME_TECH")))
        }
    }

    /**
     * The emitted Int is whatever the DAO update returns.
     */
    fun updateQuantity(productId:Int,size:String,quantity:Int):Single<Int>{
        return Single.fromCallable { shoppingCartDao.updateQuantity(productId, size, quantity) }
    }

    fun addToCart(groupId: Int, groupName:String, collectionTitle:String, productId:Int, quantity:String,
                  sizeInfo: SizeInfo?, isHidden:Boolean, askForAvailability:Boolean, collectionId: Int, imageUrl:String, additionalNotes:String,
                  sourceCatalogId:Int, verificationType:Int, cashbackPerOrder:Int, salePrice:Float,
                  maxPrice:Float, margin:Int, easyReturnSelected: Int,
                  easyReturnAmount: Int): Observable<Long>{
        // Without SizeInfo the product is stored with an empty size string.
        val selectedSize = if (sizeInfo!=null) {
            sizeInfo.size
        }else""

        // quantity arrives as text, and toInt() runs before any Rx chain exists. Non-numeric input
        // therefore throws NumberFormatException straight to the caller instead of arriving as
        // onError.
        val shoppingCart = ShoppingCart(groupId, groupName, collectionId, collectionTitle, productId,
            quantity.toInt(), isHidden, askForAvailability, selectedSize,
            imageUrl, sourceCatalogId, additionalNotes, verificationType,
            cashbackPerOrder, salePrice, maxPrice, margin,
            easyReturnSelected == AddToCartFragment.ReturnSelectionStatus.EASY_RETURN_SELECTED.value, easyReturnAmount)

        // The DAO query object is obtained now, but its result is consumed only when the returned
        // Observable is subscribed.
        val shoppingCartGroupId = shoppingCartDao.getShoppingCartGroupId()
        // The handler recovers only when the error is EmptyResultSetException. Any other error
        // is passed on and leads to no insert here.
        val insertWhenEmpty = shoppingCartGroupId.onErrorReturn { error: Throwable ->
                if (error is EmptyResultSetException) {
                    // No cart group stored yet: the product is inserted under groupId
                    groupId
                } else throw error
            }
        // Example: with stored group 7 and groupId 7, the product is inserted and the new row id
        // is emitted. With stored group 7 and groupId 9, nothing is written and -1 is emitted.
        return insertWhenEmpty.map { data: Int ->
                if (data==groupId) shoppingCartDao.insertProduct(shoppingCart) else -1L
            }.toObservable()
    }

    fun updateSize(productId: Int, size:String):Single<Int>{
        return Single.fromCallable { shoppingCartDao.updateSize(productId, size ) }
    }
    /**
     * The emitted Int is the DAO delete result. position plays no part in the deletion.
     */
    fun removeCartProductFromDb(shoppingCart: ShoppingCart, position:Int):Single<Int>{
        return Single.fromCallable { shoppingCartDao.delete(shoppingCart) }
    }

    fun removeAllProductFromDb():Single<Int>{
        return Single.fromCallable { shoppingCartDao.deleteAll() }
    }
    /**
     * infoType is fixed to sellerSlabs, and only the shipping target varies per call.
     */
    fun getSellerSlab(shippingFor: Int): Observable<BaseEntity<SellerSlabData>>{
        return apiInterface.getSellerSlab(prefs.getAsInteger("com.jallarel.app.user_id"),infoType =  "sellerSlabs",shippingFor1 =  shippingFor)
    }
    fun getCartDataFromServer():Observable<BaseEntity<ShoppingCartLiveDetails>>{

        // Each cart list the DAO emits is wrapped in ShoppingCartProductDetails and turned into
        // one JSON string.
        val cartJson: Observable<String> = getCartFromDb().map { products: List<ShoppingCart> ->
            val adapter = moshi.adapter(
                ShoppingCartProductDetails::class.java)
            adapter.toJson(ShoppingCartProductDetails(products))
        }
        // A maxConcurrency of Int.MAX_VALUE lets a request for every emitted cart run at once.
        // Replies are merged in arrival order, not in emission order.
        return cartJson.flatMap({ jsonString: String ->

            if (jsonString.length>21){
                return@flatMap apiInterface.getProductDetailsForCart(toJson = jsonString,userId =  prefs.getAsInteger("com.jallarel.app.user_id"))
            }else{
                return@flatMap Observable.empty()
            }
        }, Int.MAX_VALUE)

    }

    fun getCartFromDb():Observable<List<ShoppingCart>>{
        return shoppingCartDao.getShoppingCart().toObservable()
    }

    fun updateNotes(productId: Int, size:String, notes: String):Single<Int>{
        return Single.fromCallable { shoppingCartDao.updateAdditionalNotes(productId , size, notes) }
    }

    companion object {
        // The repository routers' names for this repository's Rx lambdas: each hands the value on to the lambda.
        @JvmStatic fun consumeCartUpdate(delegate: (Any?) -> Any?, value: Any?) { delegate(value) }
        @JvmStatic fun mapCartSummary(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapCartTotal(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapCartItems(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        @JvmStatic fun mapCartItemsFromDb(delegate: (Any?) -> Any?, value: Any?): Any? = delegate(value)
        /**
         * Runs deleteAll at once on the calling thread, whereas removeAllProductFromDb defers it
         * until subscription.
         */
        @JvmStatic fun runRemoveAllCartItems(repository: ShoppingCartRepository): Any? = repository.shoppingCartDao.deleteAll()
    }
}
