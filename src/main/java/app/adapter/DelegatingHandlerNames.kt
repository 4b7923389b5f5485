package app.adapter

import androidx.viewpager2.widget.ViewPager2

/* The names under which DelegatingHandler's kinds read the pager and the call's response. */

/** Whether the user may swipe the pager. */
val ViewPager2.F: Boolean get() = isUserInputEnabled

fun ViewPager2.d(item: Int, smoothScroll: Boolean) = setCurrentItem(item, smoothScroll)

val retrofit2.Response<*>.raw: okhttp3.Response get() = raw()

val retrofit2.Response<*>.body: Any? get() = body()

val retrofit2.Invocation.method: java.lang.reflect.Method get() = method()
