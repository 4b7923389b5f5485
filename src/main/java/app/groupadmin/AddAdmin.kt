package app.groupadmin

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.core.GroupMembersRequest
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.GroupMember

/**
 * Lists the members of group "guid" who are not admins yet. Tapping one makes that member an admin
 * of the group and closes the screen; the admin list shows the change through its group listener.
 */
class AddAdmin : AppCompatActivity() {
    val members = ArrayList<GroupMember>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val guid = intent.getStringExtra("guid")
        val list = ListView(this)
        setContentView(list)
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        list.adapter = adapter
        GroupMembersRequest.GroupMembersRequestBuilder(guid).setLimit(100).build()
            .fetchNext(object : BeldeTro.CallbackListener<List<GroupMember>>() {
                override fun onSuccess(result: List<GroupMember>) {
                    members.addAll(result.filter { it.scope != "admin" })
                    adapter.addAll(members.map { it.name })
                }

                override fun onError(e: BeldeTroException) = showError(e)
            })
        list.setOnItemClickListener { _, _, position, _ ->
            BeldeTro.updateGroupMemberScope(members[position].uid, guid, "admin", object : BeldeTro.CallbackListener<String>() {
                override fun onSuccess(result: String) = finish()

                override fun onError(e: BeldeTroException) = showError(e)
            })
        }
    }

    fun showError(e: BeldeTroException) = Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
}
