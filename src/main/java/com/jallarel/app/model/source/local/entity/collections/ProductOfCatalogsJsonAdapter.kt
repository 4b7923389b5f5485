/*
 * Converts ProductOfCatalogs to and from a JSON object, delegating each value to a Moshi adapter
 * for its type. fromJson keeps each value in a nullable local and records in a bitmask which of
 * the three defaulted properties it saw. If it saw all three, it calls the primary constructor
 * directly. Otherwise it calls the Kotlin defaults constructor, found by reflection and cached in
 * constructorRef. Unknown keys are skipped, while null values and missing required keys throw.
 * toJson always writes all eleven keys in one fixed order.
 */
package com.jallarel.app.model.source.local.entity.collections

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductOfCatalogsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductOfCatalogs>() {
    /**
     * Each name's index is the selectName result handled by the when branches 0 to 10, so this
     * order must match those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId", "additionalInfo", "productPrice", "salePrice", "sourceProductId",
        "imageUrl", "largeImageUrl", "productCode", "customerPrice", "whatsAppPrice", "stockInfo",
    )

    /**
     * productId, sourceProductId, customerPrice and whatsAppPrice all share this Int adapter; the
     * last argument only names a property for Moshi's messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "productId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "additionalInfo")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType, emptySet(), "productPrice")
    private val mutableListOfSizeInfoAdapter: JsonAdapter<MutableList<SizeInfo>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, SizeInfo::class.java),
        emptySet(),
        "stockInfo",
    )

    @Volatile
    private var constructorRef: Constructor<ProductOfCatalogs>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ProductOfCatalogs)"

    override fun fromJson(reader: JsonReader): ProductOfCatalogs {
        var productId: Int? = null
        var additionalInfo: String? = null
        var productPrice: Float? = null
        var salePrice: Float? = null
        var sourceProductId: Int? = null
        var imageUrl: String? = null
        var largeImageUrl: String? = null
        var productCode: String? = null
        // These start at 0, matching the declared defaults, so the value passed on when the key is
        // absent is never null.
        var customerPrice: Int? = 0
        var whatsAppPrice: Int? = 0
        var stockInfo: MutableList<SizeInfo>? = null
        // Bit n set means constructor parameter n takes its default. Bits 7, 8 and 9 (0x80, 0x100,
        // 0x200) belong to productCode, customerPrice and whatsAppPrice, and a branch clears its
        // bit once the key is read.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> productId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                1 -> additionalInfo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalInfo", "additionalInfo", reader)
                2 -> productPrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productPrice", "productPrice", reader)
                3 -> salePrice = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salePrice", "salePrice", reader)
                4 -> sourceProductId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceProductId", "sourceProductId", reader)
                5 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                6 -> largeImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("largeImageUrl", "largeImageUrl", reader)
                7 -> { productCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCode", "productCode", reader); mask = mask and 0x80.inv() }
                8 -> { customerPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerPrice", "customerPrice", reader); mask = mask and 0x100.inv() }
                9 -> { whatsAppPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("whatsAppPrice", "whatsAppPrice", reader); mask = mask and 0x200.inv() }
                10 -> stockInfo = mutableListOfSizeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stockInfo", "stockInfo", reader)
            }
        }
        reader.endObject()

        // -1 with 0x80, 0x100 and 0x200 cleared is -1 & ~896 = -897, meaning all three defaulted
        // keys were present. If only productCode is missing, the mask stays at -769 and the
        // reflective path below runs.
        if (mask == -897) {
            return ProductOfCatalogs(
                productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
                additionalInfo = additionalInfo ?: throw Util.missingProperty("additionalInfo", "additionalInfo", reader),
                productPrice = productPrice ?: throw Util.missingProperty("productPrice", "productPrice", reader),
                salePrice = salePrice ?: throw Util.missingProperty("salePrice", "salePrice", reader),
                sourceProductId = sourceProductId ?: throw Util.missingProperty("sourceProductId", "sourceProductId", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                largeImageUrl = largeImageUrl ?: throw Util.missingProperty("largeImageUrl", "largeImageUrl", reader),
                productCode = productCode as String,
                customerPrice = customerPrice ?: 0,
                whatsAppPrice = whatsAppPrice ?: 0,
                stockInfo = stockInfo ?: throw Util.missingProperty("stockInfo", "stockInfo", reader),
            )
        }

        // The defaults constructor takes the eleven properties, then an Int mask, then the marker
        // argument. It is looked up once and reused.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<ProductOfCatalogs> = this.constructorRef
            ?: ProductOfCatalogs::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, Float::class.javaPrimitiveType,
                Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }

        // Required keys still throw when missing. productCode may be null here; the constructor
        // replaces it with "" because its mask bit is still set, and likewise for the two prices.
        return localConstructor.newInstance(
            productId ?: throw Util.missingProperty("productId", "productId", reader),
            additionalInfo ?: throw Util.missingProperty("additionalInfo", "additionalInfo", reader),
            productPrice ?: throw Util.missingProperty("productPrice", "productPrice", reader),
            salePrice ?: throw Util.missingProperty("salePrice", "salePrice", reader),
            sourceProductId ?: throw Util.missingProperty("sourceProductId", "sourceProductId", reader),
            imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            largeImageUrl ?: throw Util.missingProperty("largeImageUrl", "largeImageUrl", reader),
            productCode, customerPrice, whatsAppPrice,
            stockInfo ?: throw Util.missingProperty("stockInfo", "stockInfo", reader),
            mask, null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductOfCatalogs?) {
        // A null value is rejected rather than written as JSON null; nullSafe() wraps this adapter
        // to allow nulls.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Defaulted properties are written as well, so reading this output back always takes the
        // fast path above.
        writer.beginObject()
        writer.name("productId"); intAdapter.toJson(writer, value.productId)
        writer.name("additionalInfo"); stringAdapter.toJson(writer, value.additionalInfo)
        writer.name("productPrice"); floatAdapter.toJson(writer, value.productPrice)
        writer.name("salePrice"); floatAdapter.toJson(writer, value.salePrice)
        writer.name("sourceProductId"); intAdapter.toJson(writer, value.sourceProductId)
        writer.name("imageUrl"); stringAdapter.toJson(writer, value.imageUrl)
        writer.name("largeImageUrl"); stringAdapter.toJson(writer, value.largeImageUrl)
        writer.name("productCode"); stringAdapter.toJson(writer, value.productCode)
        writer.name("customerPrice"); intAdapter.toJson(writer, value.customerPrice)
        writer.name("whatsAppPrice"); intAdapter.toJson(writer, value.whatsAppPrice)
        writer.name("stockInfo"); mutableListOfSizeInfoAdapter.toJson(writer, value.stockInfo)
        writer.endObject()
    }
}
