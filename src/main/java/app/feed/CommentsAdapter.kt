/*
 * A RecyclerView adapter that shows the comments in data in one of two modes, chosen by
 * isManufacturer. In manufacturer mode it inflates rv_comment_holder, wraps it in
 * CommentsViewHolder and leaves binding to that holder's bind. Otherwise it inflates
 * rv_review_holder and fills each ReplyViewHolder here: user name, avatar, comment, date, an
 * optional owner reply, and one to five stars. limited caps the rows shown, and expanded can add a
 * sixth row in manufacturer mode. Clicks reach the shared CommentsActionListener through
 * CommentClickListener and AdapterResetListener, and every review bind ends with
 * listener.onDataChanged().
 */
package app.feed

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.R
import app.databinding.FilterOptionsBinding

import com.bumptech.glide.Glide
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviews
import com.jallarel.app.view.ViewUtils

import layouts.CatalogItemBinding

/**
 * limited is a var, and getItemCount and both bind paths read it again on every layout pass. A
 * change to limited or expanded therefore only shows once RecyclerView is told that the data set
 * changed. context may be null here, but the review bind path dereferences it with !! whenever an
 * avatar or group image URL is non-empty.
 */
class CommentsAdapter(
    @JvmField
    val context: Context?,
    @JvmField
    val data: ArrayList<CommentsAndReviews>,
    val isManufacturer: Boolean,
    @JvmField
    val group: NewGroup,
    @JvmField
    val listener: CommentsActionListener,
    @JvmField
    var limited: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is read only in manufacturer mode while limited is true. There it lets the count reach
     * 6, so the row at position 5 exists and onBindViewHolder maps it to the last item.
     */
    var expanded: Boolean = false



    /**
     * Example with 8 items: when unlimited, the count is 8. When limited and in review mode, it is
     * 5. When limited in manufacturer mode, it is 5, or 6 when expanded. With 3 items and limited
     * on, every branch gives 3, because a list of 5 or fewer is never padded.
     */
    override fun getItemCount(): Int {
        if (limited!!) {
            // This starting 5 is always replaced, since both branches below assign count.
            var count = 5

            if (isManufacturer) {
                // The extra sixth row only appears when there are more than 5 items to cut from.
                // With 5 or fewer, expanded changes nothing.
                count = if (expanded!!) {
                    if (data!!.size > 5) {
                        6
                    } else {
                        data!!.size
                    }
                } else {
                    if (data!!.size > 5) {
                        5
                    } else {
                        data!!.size
                    }
                }
            } else {
                count = if (data!!.size > 5) {
                    5
                } else {
                    data!!.size
                }
            }

            return count
        } else {
            return data!!!!.size
        }
    }

    /**
     * In manufacturer mode, with limited on and more than 5 items, the row at position 5 shows the
     * last item instead of data[5]. Example: with 8 items, rows 0 to 4 show items 0 to 4, and row
     * 5 shows item 7. In review mode, the position indexes data directly, which stays in range
     * because getItemCount never exceeds data.size.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isManufacturer!!) {
            // This cast holds only because onCreateViewHolder uses the same isManufacturer flag to
            // decide which holder type to build.
            val viewHolder = holder as CommentsViewHolder;
            if (limited && data!!.size > 5) {
                if (position == 5) {
                    viewHolder.bind(data!![data!!.size - 1],position);
                } else {
                    viewHolder.bind(data!![position],position);
                }
            } else {
                viewHolder.bind(data!![position],position);
            }
        } else {
            val viewHolder = holder as ReplyViewHolder;
            val item: CommentsAndReviews = data!![position]
            // The holder's adapter is this adapter, because onCreateViewHolder builds every
            // ReplyViewHolder with this. Reading through the holder therefore sees the same
            // limited, data, group and listener.
            val adapter: CommentsAdapter = viewHolder.adapter!!
            val limit: Boolean = adapter.limited!!
            val bind: FilterOptionsBinding = viewHolder.binding!!

            // The divider is shown only on the fifth row of a cut-off list, which is the last
            // visible row. Example: limited with 7 items gives 5 rows, and only position 4 shows
            // dividerView. With 5 items, the list is not cut, so no row shows it.
            if (limit && adapter.data!!.size > 5) {
                if (position == 4) {
                    bind.dividerView.visibility = View.VISIBLE
                } else {
                    bind.dividerView.visibility = View.GONE
                }
            } else {
                bind.dividerView.visibility = View.GONE
            }

            // The click listener is set on every bind, even while the divider is hidden. Recycled
            // views therefore never keep a listener that refers to an earlier item.
            bind.dividerView.setOnClickListener(AdapterResetListener(adapter, 1))

            val grop: NewGroup = adapter.group!!
            // valueView is shown only when the group's isOwner is true. Its click calls
            // listener.onReplyClick with this row's item, through CommentClickListener.
            if (grop.isOwner) {
                bind.valueView.visibility = View.VISIBLE
            } else {
                bind.valueView.visibility = View.GONE
            }

            bind.valueView.setOnClickListener(CommentClickListener(adapter, item, 1))

            // The name and comment pass through ViewUtils.normalizeText before display. The reply
            // texts and group name below do the same.
            val name: String = ViewUtils.normalizeText(item.userName)
            bind.statusView.text = name

            val ctx: Context? = adapter!!.context
            var url: String = item.userDp

            // When userDp is empty, Glide is not called and the image view is left as it is.
            if (url.length > 0) {
                val img: ImageView = bind.closeView as ImageView
                // Clearing the tint and setting 1-pixel padding lets the loaded photo fill the
                // view in its own colors. The group image below gets the same treatment.
                img.setImageTintList(null)
                img.setPadding(1, 1, 1, 1)
                // ctx!! throws if the adapter was built with a null context, but only when there
                // is a URL to load.
                Glide.with(ctx!!).load(url).circleCrop().into(img)
            }

            val comment: String = ViewUtils.normalizeText(item.comment)
            (bind.hintView as TextView).text = comment

            val days: String = item.commentTime
            val commentDate: String = ViewUtils.formatDate(days, true, false, true)
            (bind.countView as TextView).text = commentDate

            val response: String = item.replyComment
            // A non-empty replyComment shows contentLayout, filled with the group's name and image
            // and with the reply's text and time. An empty one hides the whole block.
            if (response.length > 0) {
                bind.contentLayout.visibility = View.VISIBLE

                bind.labelView.text = ViewUtils.normalizeText(grop.groupName)
                url = grop.dpUrl

                if (url.length > 0) {
                    val xz: ImageView = bind.iconView as ImageView
                    xz.setImageTintList(null)
                    xz.setPadding(1, 1, 1, 1)
                    Glide.with(ctx!!).load(url).circleCrop().into(xz)
                }

                bind.titleView.text = ViewUtils.normalizeText(item.replyComment)
                bind.subtitleView.text = ViewUtils.formatDate(item.replyTime, true, false, true)
            } else {
                bind.contentLayout.visibility = View.GONE
            }

            // Index 0 holds the outline star and index 1 the gold star. Every star is reset to
            // index 0 before the rating is applied.
            val starColors: IntArray = intArrayOf(
                R.drawable.star_icon_black_outline_new,
                R.drawable.star_icon_gold_new
            )

            // All five stars are reset first because the view may be recycled. Without the reset,
            // gold stars from the previous item would remain when this item's rating is lower.
            val starBlack: Int = starColors[0]

            val starOne: ImageView = bind.extraView as ImageView
            starOne.setImageResource(starBlack)

            val starTwo: ImageView = bind.footerView as ImageView
            starTwo.setImageResource(starBlack)

            val starThree: ImageView = bind.checkView as ImageView
            starThree.setImageResource(starBlack)

            val starFour: ImageView = bind.actionView as ImageView
            starFour.setImageResource(starBlack)

            val starFive: ImageView = bind.badgeView as ImageView
            starFive.setImageResource(starBlack)

            // The list order sets the fill order. starOne fills first and the badgeView star fills
            // last.
            val starsList: List<ImageView> = listOf(starOne, starTwo, starThree, starFour, starFive)

            val rate: Int = item.rating

            // Example: a rating of 3 turns stars 0, 1 and 2 gold and leaves two outlined. With
            // getOrNull, a rating above 5 just fills all five. A rating of 0 or below runs no
            // iterations, so every star stays outlined.
            for (j in 0 until rate) {
                val star: ImageView? = starsList.getOrNull(j)
                star?.setImageResource(starColors[1])
            }

            // This fires once for every review row bound, including rebinds while scrolling, so
            // the listener hears from each visible row.
            val listener: CommentsActionListener = adapter.listener!!
            listener.onDataChanged()
        }
    }

    /**
     * viewType is ignored, and the layout and binding type depend only on isManufacturer. Each
     * required child is looked up in turn, and missingId is updated before each lookup. When every
     * child is found, a binding is built and a holder returned. The first missing child skips the
     * rest of the chain and ends in the throw at the bottom.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view: View? = null
        // id of the view looked up last; named in the error when it is missing
        var missingId: Int
        if (isManufacturer!!) {
            view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_comment_holder, parent, false)

            missingId = R.id.manufacturerComment
            val manufacturerComment = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
            if (manufacturerComment != null) {
                missingId = R.id.manufacturerCommentTimeStamp
                val manufacturerCommentTimeStamp =
                    ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                if (manufacturerCommentTimeStamp != null) {
                    missingId = R.id.manufacturerImage
                    val manufacturerImage = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                    if (manufacturerImage != null) {
                        missingId = R.id.manufacturerName
                        val manufacturerName = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                        if (manufacturerName != null) {
                            missingId = R.id.reply
                            val reply = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                            if (reply != null) {
                                missingId = R.id.replyContainer
                                val replyContainer = ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout?
                                if (replyContainer != null) {
                                    missingId = R.id.resellerComment
                                    val resellerComment =
                                        ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                    if (resellerComment != null) {
                                        missingId = R.id.resellerCommentTimeStamp
                                        val resellerCommentTimeStamp =
                                            ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                        if (resellerCommentTimeStamp != null) {
                                            missingId = R.id.resellerName
                                            val resellerName =
                                                ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                            if (resellerName != null) {
                                                missingId = R.id.seeAllComment
                                                val seeAllComment =
                                                    ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                                if (seeAllComment != null) {
                                                    missingId = R.id.userImage
                                                    val userImage =
                                                        ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                                    if (userImage != null) {
                                                        // The cast to ConstraintLayout assumes
                                                        // rv_comment_holder has a ConstraintLayout root. Any
                                                        // other root type throws ClassCastException here,
                                                        // not the missing-view error.
                                                        val binding = CatalogItemBinding(
                                                             view as ConstraintLayout,
                                                             manufacturerComment,
                                                             manufacturerCommentTimeStamp,
                                                             manufacturerImage,
                                                             manufacturerName,
                                                             reply,
                                                             replyContainer,
                                                             resellerComment,
                                                             resellerCommentTimeStamp,
                                                             resellerName,
                                                             seeAllComment,
                                                             userImage
                                                        )
                                                        // The holder receives this adapter. onBindViewHolder
                                                        // relies on that to reach the shared limited, data,
                                                        // group and listener.
                                                        return CommentsViewHolder(this, binding);

                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // The review layout must hold everything the comment layout needs, plus ratingLay and
            // the five star images.
            view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_review_holder, parent, false)
            missingId = R.id.manufacturerComment
            val manufacturerComment = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
            if (manufacturerComment != null) {
                missingId = R.id.manufacturerCommentTimeStamp
                val manufacturerCommentTimeStamp =
                    ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                if (manufacturerCommentTimeStamp != null) {
                    missingId = R.id.manufacturerImage
                    val manufacturerImage = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                    if (manufacturerImage != null) {
                        missingId = R.id.manufacturerName
                        val manufacturerName = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                        if (manufacturerName != null) {
                            missingId = R.id.ratingLay
                            val ratingLay = ViewBindings.findChildViewById<View>(view, missingId) as LinearLayout?
                            if (ratingLay != null) {
                                missingId = R.id.reply
                                val reply = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                if (reply != null) {
                                    missingId = R.id.replyContainer
                                    val replyContainer =
                                        ViewBindings.findChildViewById<View>(view, missingId) as ConstraintLayout?
                                    if (replyContainer != null) {
                                        missingId = R.id.resellerComment
                                        val resellerComment =
                                            ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                        if (resellerComment != null) {
                                            missingId = R.id.resellerCommentTimeStamp
                                            val resellerCommentTimeStamp = ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                            if (resellerCommentTimeStamp != null) {
                                                missingId = R.id.resellerName
                                                val resellerName =
                                                    ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                                if (resellerName != null) {
                                                    missingId = R.id.seeAllComment
                                                    val seeAllComment =
                                                        ViewBindings.findChildViewById<View>(view, missingId) as TextView?
                                                    if (seeAllComment != null) {
                                                        missingId = R.id.starFive
                                                        val starFive =
                                                            ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                                        if (starFive != null) {
                                                            missingId = R.id.starFour
                                                            val starFour =
                                                                ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                                            if (starFour != null) {
                                                                missingId = R.id.starOne
                                                                val starOne =
                                                                    ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                                                if (starOne != null) {
                                                                    missingId = R.id.starThree
                                                                    val starThree = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                                                    if (starThree != null) {
                                                                        missingId = R.id.starTwo
                                                                        val starTwo =
                                                                            ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                                                        if (starTwo != null) {
                                                                            missingId = R.id.userImage
                                                                            val userImage =
                                                                                ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
                                                                            if (userImage != null) {
                                                                                // As with the comment layout, the root must be a
                                                                                // ConstraintLayout for this cast to succeed.
                                                                                val binding = FilterOptionsBinding(
                                                                                    view as ConstraintLayout,
                                                                                    manufacturerComment,
                                                                                    manufacturerCommentTimeStamp,
                                                                                    manufacturerImage,
                                                                                    manufacturerName,
                                                                                    reply,
                                                                                    replyContainer,
                                                                                    resellerComment,
                                                                                    resellerCommentTimeStamp,
                                                                                    resellerName,
                                                                                    seeAllComment,
                                                                                    starFive,
                                                                                    starFour,
                                                                                    starOne,
                                                                                    starThree,
                                                                                    starTwo,
                                                                                    userImage
                                                                                )
                                                                                // ReplyViewHolder keeps both this adapter and the
                                                                                // binding. onBindViewHolder reads them back through
                                                                                // holder.adapter and holder.binding.
                                                                                return ReplyViewHolder(
                                                                                    this,
                                                                                    binding
                                                                                );

                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId still holds that id.
        // Example: if rv_review_holder had no R.id.reply, the message would give reply's full
        // resource name. Because view was assigned in whichever branch ran, view!! always succeeds
        // here.
        throw NullPointerException(
            "Missing required view with ID: " + view!!.getResources().getResourceName(
                 missingId
            ))
    }
}
