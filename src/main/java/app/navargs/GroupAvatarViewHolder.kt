/*
 * Holds one row for a MultiViewAdapter, built from an AccountFragmentBinding whose root must be a
 * ConstraintLayout. The holder prepares a Glide request for the avatar drawable once, in its
 * initializer, so binding code can reuse it instead of rebuilding it for every bind.
 */
package app.navargs

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountFragmentBinding
import app.catalog.adapter.MultiViewAdapter
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.cache.GlideRequest
import com.jallarel.app.model.source.local.cache.GlideRequests
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class GroupAvatarViewHolder(host: MultiViewAdapter, binding: AccountFragmentBinding) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout) {
    val host: MultiViewAdapter
    val avatarRequest: GlideRequest<Drawable>
    val requests: GlideRequests
    val binding: AccountFragmentBinding

    init {
        this.host = host
        this.binding = binding
        // host.extra must be a Context, because the cast fails otherwise; the Glide request
        // manager is created for that context.
        requests = GlideApp.with(host.extra as Context)
        // The drawable is center-cropped first and then gets rounded corners with a radius of 16
        // pixels.
        avatarRequest = requests
            .load(R.drawable.avatar_withoot_round)
            .transform(CenterCrop(), RoundedCorners(16))
    }
}
