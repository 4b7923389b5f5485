/*
 * Builds the network stack in steps. provideMoshi sets up JSON parsing, provideOkHttpClient builds
 * a client whose RequestInterceptor adds device headers, provideRetrofit joins both onto the base
 * URL, and provideApiInterface turns that Retrofit into the API. Each later step takes the earlier
 * results as arguments, so they run in that order, and none caches its result. RequestInterceptor
 * reads the app field for the content resolver and uses the companion's capitalize for its device
 * model header.
 */
package app.network

import android.app.Application
import com.jallarel.app.di.modules.NetModule
import com.jallarel.app.model.source.local.entity.LowestPriceGroupsList
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.NewGroupWSuggestions
import com.jallarel.app.model.source.local.entity.NewGroupsList
import com.jallarel.app.model.source.local.entity.NewGroupsList2
import com.jallarel.app.model.source.local.entity.NewSearchType
import com.jallarel.app.model.source.local.entity.BankAccountPaymentOption
import com.jallarel.app.model.source.local.entity.BhimUPIPaymentOption
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.CardsPaymentOption
import com.jallarel.app.model.source.local.entity.DealershipPaymentOption
import com.jallarel.app.model.source.local.entity.GooglePayPaymentOption
import com.jallarel.app.model.source.local.entity.NetBankingPaymentOption
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.PaytmPaymentOption
import com.jallarel.app.model.source.local.entity.PhonePePaymentOption
import com.jallarel.app.model.source.local.entity.ResellMeWalletPaymentOption
import com.jallarel.app.model.source.local.entity.SearchBannerList
import com.jallarel.app.model.source.local.entity.SearchList
import com.jallarel.app.model.source.local.entity.SearchListCategory
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import com.jallarel.app.model.source.local.entity.SuggestedGroups
import com.jallarel.app.model.source.local.entity.Type
import com.jallarel.app.model.source.local.entity.ViewType
import com.jallarel.app.model.source.remote.ApiInterface
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Moshi tries adapter factories in the order they are added, so the JSONObject adapter and the
 * three polymorphic factories handle their types before KotlinJsonAdapterFactory, added last,
 * takes the rest. A label must equal the enum name, or for PaymentOptions the string form of
 * PaymentOptionType's value under accountProvider. An unknown label makes Moshi throw
 * JsonDataException, since no default subtype is set.
 */
class NetworkModule(val app: Application){
    /** The sealed list items are told apart by their viewType or type key, as each subclass passes it. */
    fun provideMoshi(): Moshi = Moshi.Builder().add(NetModule.JSONObjectAdapter())
        .add(PolymorphicJsonAdapterFactory.of(NewGroupWSuggestions::class.java, "viewType")
            .withSubtype(NewGroup::class.java, ViewType.catalog.name)
            .withSubtype(NewGroupsList2::class.java, ViewType.newGroups.name)
            .withSubtype(SuggestedGroups::class.java, ViewType.groups.name))
        .add(PolymorphicJsonAdapterFactory.of(NewSearchType::class.java, "type")
            .withSubtype(SearchListCategory::class.java, Type.category.name)
            .withSubtype(SearchList::class.java, Type.catalogs.name)
            .withSubtype(SearchBannerList::class.java, Type.banner.name)
            .withSubtype(SearchListReels::class.java, Type.reels.name)
            .withSubtype(SearchListStories::class.java, Type.stories.name)
            .withSubtype(NewGroupsList::class.java, Type.newGroups.name)
            .withSubtype(LowestPriceGroupsList::class.java, Type.lowestPrices.name))
        .add(PolymorphicJsonAdapterFactory.of(PaymentOptions::class.java, "accountProvider")
            .withSubtype(ResellMeWalletPaymentOption::class.java, PaymentOptionType.ResellMeWallet.value.toString())
            .withSubtype(BankAccountPaymentOption::class.java, PaymentOptionType.BankAccount.value.toString())
            .withSubtype(CODPaymentOption::class.java, PaymentOptionType.COD.value.toString())
            .withSubtype(PaytmPaymentOption::class.java, PaymentOptionType.PayTM.value.toString())
            .withSubtype(GooglePayPaymentOption::class.java, PaymentOptionType.GooglePay.value.toString())
            .withSubtype(PhonePePaymentOption::class.java, PaymentOptionType.PhonePe.value.toString())
            .withSubtype(CardsPaymentOption::class.java, PaymentOptionType.Cards.value.toString())
            .withSubtype(BhimUPIPaymentOption::class.java, PaymentOptionType.BhimUPI.value.toString())
            .withSubtype(NetBankingPaymentOption::class.java, PaymentOptionType.Netbanking.value.toString())
            .withSubtype(DealershipPaymentOption::class.java, PaymentOptionType.Dealership.value.toString()))
        .add(KotlinJsonAdapterFactory()).build()

    /**
     * Every call makes a new client, and its interceptor keeps a reference to this module.
     */
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder().addInterceptor(RequestInterceptor(this)).build()

    /**
     * baseUrl() is read when the Retrofit is built. An override with a path must end in a slash,
     * or Retrofit rejects it. The RxJava2 adapter lets API methods return RxJava 2 types, and
     * Moshi converts request and response bodies.
     */
    fun provideRetrofit(client: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
        .client(client).baseUrl(baseUrl())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build()

    /**
     * Each call creates a new proxy; the Retrofit passed in decides the client, base URL and
     * converters.
     */
    fun provideApiInterface(retrofit: Retrofit): ApiInterface = retrofit.create(ApiInterface::class.java)

    companion object {
        /** The backend; the system property backend.url points runs and tests at another host. */
        const val BASE_URL = "https://backend.example/"

        // The property is read on every call, so a change made after a Retrofit was built does not
        // reach that Retrofit.
        @JvmStatic
        fun baseUrl(): String = hostUrl(BASE_URL)

        /** Another fixed host that a job calls; with backend.url set, that host is asked instead. */
        @JvmStatic
        fun hostUrl(url: String): String = System.getProperty("backend.url") ?: url

        @JvmStatic
        fun capitalize(str: String): String {
            // Only the first character changes. samsung gives Samsung and galaxy s9 gives Galaxy
            // s9. A string that already starts upper case is returned as it is, one whose first
            // character has no upper case comes back with the same text, and empty gives empty.
            if (str.isEmpty()) {
                return ""
            }
            val first = str[0]
            return if (Character.isUpperCase(first)) {
                str
            } else Character.toUpperCase(first).toString() + str.substring(1)
        }
    }
}
