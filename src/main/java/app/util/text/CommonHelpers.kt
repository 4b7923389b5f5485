/*
 * Groups small stateless functions that join values into strings or StringBuilders, read a Bundle
 * or a flag field, do simple arithmetic and set TextView text; @JvmStatic lets Java callers use
 * each one as a static method on the object. No state is shared, so call order does not matter,
 * but the append helpers change the builder passed in, which the caller still owns. A null object
 * passed to StringBuilder.append is written as the text "null".
 */
package app.util.text

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import javax.inject.Provider
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker

/**
 * Shared string building, bundle and view helpers.
 */
@Suppress("UNUSED")
object CommonHelpers {

    /**
     * Appends the four values in argument order, with the Int as decimal text, so "a", "b", 3, "c"
     * gives "ab3c"; nothing is returned, so the caller reads the builder.
     */
    @JvmStatic
    fun appendMixed(sb: StringBuilder, p1: String, p2: String, p3: Int, p4: String) {
        sb.append(p1).append(p2).append(p3).append(p4)
    }

    @JvmStatic
    fun appendFour(sb: StringBuilder, p1: String, p2: String, p3: String, p4: String) {
        sb.append(p1).append(p2).append(p3).append(p4)
    }

    /**
     * Sets the bundle's class loader before the lookup, because containsKey can unparcel the
     * bundle and custom Parcelable classes need that loader; the new loader stays on the bundle
     * afterwards.
     */
    @JvmStatic
    fun containsBundleKey(bundle: Bundle, key: String, loaderClass: Class<out Any>, expectedKey: String): Boolean {
        bundle.classLoader = loaderClass.classLoader
        return bundle.containsKey(expectedKey)
    }

    @JvmStatic
    fun getBooleanFlag(booleanFlag: Flags.BooleanFlagField, context: Int, expectedContext: String): Boolean {
        return booleanFlag.get(context)
    }

    /**
     * Subtracts minVal from value, multiplies by range, then adds startRange: value 3, minVal 1,
     * range 2 and startRange 10 give (3-1)*2+10 = 14.
     */
    @JvmStatic
    fun scaleOffset(value: Float, minVal: Float, range: Float, startRange: Float): Float {
        return (value - minVal) * range + startRange
    }

    /**
     * Adds the order's easyReturnAmount to the running total acc, so acc 10.5 with an amount of 2
     * gives 12.5.
     */
    @JvmStatic
    fun addReturnAmount(dataWOtherDetails: OrderCreatedDataWOtherDetails, acc: Float): Float {
        return dataWOtherDetails.orderCreatedData.easyReturnAmount + acc
    }

    /**
     * Int arithmetic wraps on overflow, so large hash codes can give negative results.
     */
    @JvmStatic
    fun hashScale(obj: Group, acc: Int, multiplier: Int): Int {
        return (obj.hashCode() + acc) * multiplier
    }

    @JvmStatic
    fun getDefaultCreationExtras(activity: FragmentActivity, m: ViewModelStoreOwner, kClass: String, unused: String): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }

    /**
     * Counts from the end: index 1 returns the last element and index size returns the first,
     * while 0 or any value above size throws IndexOutOfBoundsException; with size 5, index 2
     * returns list[3].
     */
    @JvmStatic
    fun getFromEnd(index: Int, list: ArrayList<*>): Any? {
        return list[list.size - index]
    }

    @JvmStatic
    fun concatLong(num: Long, prefix: String): String {
        return StringBuilder(prefix).append(num).toString()
    }

    @JvmStatic
    fun concatContext(context: Context, p2: String, prefix: String, num: Int): String {
        return StringBuilder(prefix).append(num).toString()
    }

    @JvmStatic
    fun concatObject(obj: Any?, prefix: String): String {
        return StringBuilder(prefix).append(obj).toString()
    }

    @JvmStatic
    fun concatFloat(prefix: String, num: Float): String {
        return StringBuilder(prefix).append(num).toString()
    }

    @JvmStatic
    fun concatTwo(a: String, b: String): String {
        return "$a$b"
    }

    @JvmStatic
    fun concatThree(a: String, b: String, c: String): String {
        return "$a$b$c"
    }

    /**
     * Changes sb and also returns its whole content, including any earlier text, so sb "x" with 4
     * and "y" returns "x4y".
     */
    @JvmStatic
    fun appendIntString(sb: StringBuilder, num: Int, suffix: String): String {
        sb.append(num).append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendChat(sb: StringBuilder, chat: SingleChat?, suffix: String): String {
        sb.append(chat).append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun appendTwo(sb: StringBuilder, p1: String?, p2: String): String {
        sb.append(p1).append(p2)
        return sb.toString()
    }

    @JvmStatic
    fun kotlinClassName(kClass: ReflectionFactory, javaClass: Class<out Any>, sb: StringBuilder): String {
        sb.append(kClass.getOrCreateKotlinClass(javaClass))
        return sb.toString()
    }

    /**
     * Starts with p2, not num: num 7 with "a", "b", "c", "d" builds "a7bcd", and the builder is
     * returned so more can be appended.
     */
    @JvmStatic
    fun buildFive(num: Int, p2: String, p3: String, p4: String, p5: String): StringBuilder {
        return StringBuilder(p2).append(num).append(p3).append(p4).append(p5)
    }

    @JvmStatic
    fun newBuilderOne(p1: String): StringBuilder {
        return StringBuilder().append(p1)
    }

    @JvmStatic
    fun newBuilderPair(p1: String, p2: String): StringBuilder {
        return StringBuilder().append(p1).append(p2)
    }

    @JvmStatic
    fun newBuilderThree(p1: String, p2: String, p3: String): StringBuilder {
        return StringBuilder(p1).append(p2).append(p3)
    }

    @JvmStatic
    fun newBuilderMarker(p1: String, p2: SimpleTypeMarker, p3: String): StringBuilder {
        return StringBuilder(p1).append(p2).append(p3)
    }

    /**
     * Returns a new mutable HashMap whose only entry maps p1 to p2, so callers can add more
     * entries.
     */
    @JvmStatic
    fun singletonMap(p1: Class<out Any>, p2: Provider<*>): HashMap<Class<out Any>, Provider<*>> {
        val map = HashMap<Class<out Any>, Provider<*>>()
        map[p1] = p2
        return map
    }

    @JvmStatic
    fun childFqName(name: String, fqName: FqName, unused: String): FqName {
        return fqName.child(Name.identifier(name))
    }

    /**
     * Writes value and then symbol with no separator, so 25 and "%" shows "25%"; like any TextView
     * update, this must run on the main thread.
     */
    @JvmStatic
    fun setIntText(value: Int, symbol: String, view: TextView) {
        view.text = "$value$symbol"
    }

    @JvmStatic
    fun setStringIntText(template: String, value: Int, view: TextView) {
        view.text = StringBuilder(template).append(value).toString()
    }

    @JvmStatic
    fun appendFourMixed(sb: StringBuilder, p1: Int, p2: String, p3: Int, p4: String) {
        sb.append(p1).append(p2).append(p3).append(p4)
    }

    @JvmStatic
    fun appendFourMixedB(sb: StringBuilder, p1: Int, p2: String, p3: String, p4: String) {
        sb.append(p1).append(p2).append(p3).append(p4)
    }
}
