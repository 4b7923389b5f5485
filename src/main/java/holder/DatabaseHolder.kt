package holder

import com.jallarel.app.model.source.local.Database

/** Holds the app's Room database where a caller has set it. */
object DatabaseHolder {
    var database: Database? = null
}
