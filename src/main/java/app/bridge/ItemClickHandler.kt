/*
 * Handles clicks for several lists through one View.OnClickListener: the integer type picks a
 * branch, and that branch casts target, data and extra to the types it expects, so values of other
 * types throw ClassCastException at click time, not at construction. The secondary constructors
 * only reorder the same five values, the search one fixing type to 5. Branches forward the click
 * to a listener or helper, keep a single selection in a list and refresh the adapter, restyle a
 * row, navigate, or drive the chat adapter's shared MediaPlayer for audio notes.
 */
package app.bridge

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.I0
import androidx.appcompat.widget.w1_2
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.CardViewHolder
import app.catalog.adapter.CatalogListAdapter
import app.catalog.adapter.CatalogSizeSelectionListener
import app.catalog.adapter.CatalogSizeViewHolderBinding
import app.catalog.adapter.MultiViewAdapter
import app.catalog.adapter.QuantityViewHolder
import app.catalog.adapter.SearchAdapter
import app.catalog.adapter.SizeAdapter
import app.catalog.adapter.SizeViewHolder
import app.chat.adapter.AudioMessageViewHolder
import app.chat.adapter.ChatMessageAdapter
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chatuikit.extensions.polls.BeldeTroPollBubble
import com.beldetro.chatuikit.shared.views.BeldeTroSchedulerBubble.DateTimeRange
import com.beldetro.chatuikit.shared.views.timeslotselector.MyAdapter
import com.jallarel.app.model.source.local.entity.COD
import com.jallarel.app.model.source.local.entity.CodDepositData
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.QuantityInfo
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.PaymentFragment
import com.jallarel.app.view.collectionUpload.CollectionImage
import app.intro.GroupFollowViewHolder
import app.intro.OnboardingAdapter
import kotlin.jvm.internal.Ref
import androidx.navigation.fragment.NavHostFragment
import org.json.JSONObject
import app.view.payment.ActionPaymentFragmentToCodPaymentFragment
import app.res.ColorRes
import app.res.DrawableResources
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.tasks.GroupBindRunnable

/**
 * Click listener shared by several lists; [type] selects which branch handles the click.
 */
class ItemClickHandler(
    val target: Any,
    val data: Any?,
    val position: Int,
    val extra: Any?,
    val type: Int
) : View.OnClickListener {

    /**
     * Maps the search adapter's arguments onto the primary order: the name becomes data and the
     * group becomes extra, which is what branch 5 reads.
     */
    constructor(adapter: SearchAdapter, group: NewGroup?, position: Int, name: String?) :
            this(adapter, name, position, group, 5)

    /**
     * This and the next constructor differ only in where position sits among the arguments; both
     * pass type through unchanged.
     */
    constructor(target: Any, position: Int, data: Any?, extra: Any?, type: Int) :
            this(target, data, position, extra, type)

    constructor(target: Any, data: Any?, extra: Any?, position: Int, type: Int) :
            this(target, data, position, extra, type)

    override fun onClick(v: View?) {
        when (type) {
            0 -> { // CollectionImage SizeInfo
                val entity = target as CollectionImage
                val sizeLabel = data as String
                val listener = extra as CatalogSizeSelectionListener
                // Quantity is 0 when the size label is not a key of sizeInfo, and 3 when the key
                // exists but its entry or count is null; for example a label absent from the map
                // gives 0.
                var quantityAvl = 0
                if (entity.sizeInfo.containsKey(sizeLabel)) {
                    quantityAvl = entity.sizeInfo[sizeLabel]?.quantityAvl ?: 3
                }
                listener.onSizeSelected(position, quantityAvl, sizeLabel)
            }

            1 -> { // image selection
                val holder = target as CatalogSizeViewHolderBinding
                val adapter = data as MultiViewAdapter
                val sliderHolder = extra as I0
                (holder.binding.groupOffer as FrameLayout).setBackgroundResource(ColorRes.colorPrimary)
                adapter.notifyDataSetChanged()
                val pc = adapter.payload
                // The image callback runs only when the adapter's payload is set, and that payload
                // must implement AddImageInterface or the cast throws; the third argument is
                // always true here.
                if (pc != null) {
                    val pagerController = pc as AddImageInterface
                    pagerController.onImageClick(position, sliderHolder.q as ImageView, true)
                }
            }

            2 -> { // CardViewHolder
                val adapter = target as CatalogListAdapter
                val feed = data as NewGroup
                val holder = extra as CardViewHolder
                val fc = adapter.fragmentHost
                // The catalog image click and the WhatsApp share action are independent: the first
                // runs only with a fragment host, the second only with a listener, and either may
                // run alone.
                if (fc != null) {
                    val catalog = feed.catalogsToCatalog()
                    fc.onCatalogImageClicked(catalog, holder.binding.whatsapp as TextView)
                }
                val feedListener = adapter.listener
                feedListener?.onGroupAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA, feed, position)
            }

            3 -> { // QuantityInfo
                val entity = target as List<QuantityInfo>
                val adapter = data as SizeAdapter
                val holder = extra as QuantityViewHolder
                // Single selection: tapping the already selected row does nothing; otherwise the
                // previous choice is cleared, the tapped row is marked and stored, the listener
                // hears of it and the whole list rebinds. For example with row 2 selected and row
                // 5 tapped, entry 2 becomes false, selectedQuantityPosition becomes 5 and entry 5
                // true.
                if (!entity[position].isSelected) {
                    // A negative index means nothing is selected yet, so there is no entry to
                    // clear.
                    if (adapter.selectedQuantityPosition >= 0) {
                        entity[adapter.selectedQuantityPosition].isSelected = false
                    }
                    // The selection uses the holder's current bindingAdapterPosition, while the
                    // guard above uses the position given when this listener was made.
                    adapter.selectedQuantityPosition = holder.bindingAdapterPosition
                    entity[holder.bindingAdapterPosition].isSelected = true
                    adapter.listener?.onSelectionChanged()
                    adapter.notifyDataSetChanged()
                }
            }

            4 -> { // SizeInfo
                val entity = target as List<SizeInfo>
                val adapter = data as SizeAdapter
                val holder = extra as SizeViewHolder
                // Same single-selection steps as branch 3, kept in selectedSizePosition.
                if (!entity[position].isSelected) {
                    if (adapter.selectedSizePosition >= 0) {
                        entity[adapter.selectedSizePosition].isSelected = false
                    }
                    adapter.selectedSizePosition = holder.bindingAdapterPosition
                    entity[holder.bindingAdapterPosition].isSelected = true
                    adapter.listener?.onSelectionChanged()
                    adapter.notifyDataSetChanged()
                }
            }

            5 -> { // Search
                val adapter = target as SearchAdapter
                val query = data as String
                val group = extra as NewGroup
                adapter.searchActions.onGroupClick(position, group, query)
            }

            6 -> { // local Ref.ObjectRef
                val entity = target as Map<String?, SizeInfo>
                val itemRef = data as Ref.ObjectRef<String?>
                val listener = extra as CatalogSizeSelectionListener
                var quantityAvl = 0
                // itemRef is read at click time, so the size used is whatever the reference holds
                // then; as in branch 0, 0 means the key is missing and 3 a null entry.
                if (entity.containsKey(itemRef.element)) {
                    quantityAvl = entity[itemRef.element]?.quantityAvl ?: 3
                }
                // A null element makes this log call throw NullPointerException before the
                // listener is reached.
                android.util.Log.d("dsgfdsgsd", itemRef.element!!)
                listener.onSizeSelected(position, quantityAvl, itemRef.element!!)
            }

            7 -> { // Onboarding GroupFollow
                val adapter = target as OnboardingAdapter
                val feedModel = data as NewGroup
                val holder = extra as GroupFollowViewHolder
                val selectedIndex = adapter.selectedIndex
                val actions = adapter.signUpActions
                // The follow action is reported before the view changes, with the adapter's
                // current selectedIndex.
                actions.onFollowClick(feedModel, position, selectedIndex)

                // The button is switched to its following look at once: hollow background,
                // FOLLOWING text in the primary color and a connection icon on the left.
                val followButton = holder.binding.groupOffer as w1_2
                (followButton.c as View).setBackgroundResource(DrawableResources.new_hollow_button_background)
                (followButton.p as TextView).setText("FOLLOWING")
                val ctx = adapter.context
                val color = ctx.getResources().getColor(ColorRes.colorPrimary)
                val label = followButton.p as TextView
                label.setTextColor(color)
                val ic = DrawableResources.added_connection_icon_16dp
                label.setCompoundDrawablesWithIntrinsicBounds(ic, 0, 0, 0)

                // GroupBindRunnable is posted to the main looper to run 800 ms later with the same
                // holder, adapter, group and position.
                Handler(Looper.getMainLooper()).postDelayed(
                    GroupBindRunnable(holder, adapter, feedModel, position),
                    800L
                )
            }

            8 -> { // poll option
                val fields = target as BeldeTroPollBubble
                val options = data as JSONObject?
                val msg = extra as BaseMessage?
                BeldeTroPollBubble.a(fields, options, msg, position, v)
            }

            9 -> { // time slot
                val adapter = target as MyAdapter
                val holder = data as MyAdapter.MyViewHolder?
                val dateTime = extra as DateTimeRange?
                MyAdapter.a(adapter, position, holder, dateTime, v)
            }

            10 -> { // PaymentFragment Dialog
                val fragment = target as PaymentFragment
                val dialog = extra as BottomSheetDialog
                val vm = fragment.orderViewModel
                val deposit = data as CodDepositData
                // The deposit amount must be non-null, else !! throws before anything changes; its
                // float value becomes the wallet balance before navigating.
                vm.walletBalance = deposit.amount!!.toFloat()
                val navCtrl = NavHostFragment.findNavController(fragment)
                // In this branch position carries the final price, for example 499 becomes 499.0f.
                val finalPrice = position.toFloat()
                // COD is built with the deposit amount for both of its values.
                val cod = COD(deposit.amount!!, deposit.amount!!)
                val orderData = fragment.navArgs.orderData
                val payDirections = ActionPaymentFragmentToCodPaymentFragment(finalPrice, cod, orderData)
                // The bottom sheet is dismissed only after navigateTo returns; if it throws, the
                // dialog stays open.
                ViewUtils.navigateTo(navCtrl, payDirections)
                dialog.dismiss()
            }

            else -> { // audio message playback
                val adapter = target as ChatMessageAdapter
                val message = data as BaseMessage
                val holder = extra as AudioMessageViewHolder
                // The adapter's MediaPlayer must already exist; a null one throws here.
                val mp = adapter.mediaPlayer!!
                // A tap on the row that is playing pauses it below, and one on the row paused resumes
                // it where it stopped; a tap on another row loads its note anew. MediaPlayer accepts
                // a new data source only in its idle state, which reset() restores.
                val loaded = adapter.playingPosition == position
                if (!loaded) mp.reset()
                val playingPosition = adapter.playingPosition
                if (playingPosition != position) {
                    // The row that was playing is redrawn and the tapped row becomes the playing
                    // one.
                    adapter.notifyItemChanged(playingPosition)
                    adapter.playingPosition = position
                }
                if (!loaded) try {
                    mp.setDataSource((message as com.beldetro.chat.models.MediaMessage).getAttachment().getFileUrl())
                    // A remote note loads off the main thread and starts once it has loaded.
                    mp.setOnPreparedListener { it.start() }
                    mp.prepareAsync()
                    mp.setOnCompletionListener(com.beldetro.chatuikit.shared.resources.utils.MediaCompletionDispatcher(holder, 4))
                    holder.playButton.setImageResource(DrawableResources.ic_pause_24dp)
                    // Returning here keeps a fresh load from reaching the play or pause toggle
                    // below.
                    return
                } catch (e: Exception) {
                    android.util.Log.e(adapter.tag, "MediaPlayerError: " + e.message)
                    // On failure no row counts as playing, so the next tap on this row resets the
                    // player and loads again.
                    adapter.playingPosition = RecyclerView.NO_POSITION
                    holder.playButton.setImageResource(DrawableResources.ic_play_arrow_black_24dp)
                    return
                }
                // Reached only for the loaded row: a paused player starts again where it stopped
                // and a playing one pauses, with the button icon showing the opposite action.
                if (!mp.isPlaying()) {
                    mp.start()
                    holder.playButton.setImageResource(DrawableResources.ic_pause_24dp)
                } else {
                    mp.pause()
                    holder.playButton.setImageResource(DrawableResources.ic_play_arrow_black_24dp)
                }
            }
        }
    }
}
