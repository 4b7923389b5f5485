/*
 * Serves two roles: as a Function2 it passes its arguments, cast to User and Group, to a
 * DetailsUtils method chosen by kind; as a SQLite open-helper factory it builds framework helpers,
 * ignoring kind.
 */
package app.database.config

import android.content.Context
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import app.chip.DatabaseOpenHelper
import app.chip.OpenHelperConfiguration
import app.chip.SqliteOpenHelperFactory
import app.database.SqliteOpenHelperCallback
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.User
import com.beldetro.chatuikit.shared.Interfaces.Function2
import com.beldetro.chatuikit.shared.utils.DetailsUtils

class ContextDetailsFunction(private val context: Context, private val kind: Int) : Function2, SqliteOpenHelperFactory {
    /**
     * kind 0 calls a, 1 calls c, 2 calls d and any other value calls b.
     */
    override fun apply(o: Any?, o2: Any?): Any? = when (kind) {
        0 -> DetailsUtils.a(context, o as User?, o2 as Group?)
        1 -> DetailsUtils.c(context, o as User?, o2 as Group?)
        2 -> DetailsUtils.d(context, o as User?, o2 as Group?)
        else -> DetailsUtils.b(context, o as User?, o2 as Group?)
    }

    override fun create(configuration: OpenHelperConfiguration): DatabaseOpenHelper {
        val callback = configuration.callback as SqliteOpenHelperCallback
        val name = configuration.name
        // A null or empty name throws IllegalArgumentException before the helper is created; the
        // helper then keeps its file in the no-backup directory with write-ahead logging on.
        require(!(name == null || name.length == 0)) { "Must set a non-null database name to a configuration that uses the no backup directory." }
        val useNoBackupDirectory = true
        val useWriteAheadLogging = true
        return FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory, useWriteAheadLogging)
    }
}
