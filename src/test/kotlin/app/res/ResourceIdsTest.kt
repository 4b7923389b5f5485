/*
 * Reflects over each holder's int fields, looks each field name up in the app's resource table
 * under the mapped type, and asserts the holder's number equals the linked id. Names the table
 * does not know give id 0 and are skipped, so the linked counter guards against a run that checks
 * nothing.
 */
package app.res

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The linked resource table keeps every number that the holders in app/res give a name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceIdsTest {

    private val holders = mapOf(
        ColorRes::class.java to "color", DimenRes::class.java to "dimen", DrawableResources::class.java to "drawable",
        FontRes::class.java to "font", LayoutIds::class.java to "layout", MenuIds::class.java to "menu",
        NavGraphIds::class.java to "navigation", RawIds::class.java to "raw", StringIds::class.java to "string",
        StyleIds::class.java to "style", ViewIds::class.java to "id"
    )

    @Test
    fun linkedNamesKeepTheHoldersNumbers() {
        val resources = RuntimeEnvironment.getApplication().resources
        var linked = 0
        for ((holder, type) in holders) {
            for (field in holder.declaredFields.filter { it.type == Int::class.javaPrimitiveType }) {
                // Style fields use underscores where resource names have dots, so a field
                // Base_Theme is looked up as Base.Theme.
                val name = if (type == "style") field.name.replace('_', '.') else field.name
                // getIdentifier returns 0 when the package has no resource of that name and type.
                val id = resources.getIdentifier(name, type, "com.jallarel.app")
                if (id != 0) {
                    assertEquals("$type/$name", field.getInt(null), id)
                    linked++
                }
            }
        }
        assertTrue("no holder name is linked", linked > 0)
        // A final lookup by id, checking that it resolves to the expected string.
        assertEquals("ResellMe", resources.getString(StringIds.app_name))
    }
}
