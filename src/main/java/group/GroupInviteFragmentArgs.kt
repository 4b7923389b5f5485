package group

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group

/** Navigation arguments of the invite screen: the group, which GroupInviteAction puts under "group". */
data class GroupInviteFragmentArgs(val group: Group) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupInviteFragmentArgs {
            bundle.classLoader = Group::class.java.classLoader
            val group = bundle.getParcelable<Group>("group")
                ?: throw IllegalArgumentException("Required argument \"group\" is missing or null")
            return GroupInviteFragmentArgs(group)
        }
    }
}
