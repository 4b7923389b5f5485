package injection

import android.database.Cursor
import androidx.fragment.app.Fragment
import androidx.room.util.getColumnIndex as roomColumnIndex
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow
import dagger.android.support.AndroidSupportInjection

/**
 * Static helpers that the screens and the Room DAOs reach under one name: dagger-android's fragment
 * injection, and Room's column lookups.
 */
object FragmentInjector {
    /** Injects the fragment's @Inject members from the component that the application holds. */
    @JvmStatic
    fun inject(fragment: Fragment) = AndroidSupportInjection.inject(fragment)

    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = roomColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = roomColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = roomColumnIndex(cursor, name)
}
