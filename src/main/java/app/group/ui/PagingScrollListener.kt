/*
 * Plays two unrelated roles chosen by constructor, reusing the same fields. The no-argument form
 * reads Ogg packets: readChunk walks pages with an OggPageHeader, sizes runs of segments with
 * readLacingSum and appends their bytes to a ParsableByteArray until a lace value below 255 ends a
 * packet. The other form watches a NestedScrollView and asks a GroupInfoFragment to load more
 * ratings near the list end. Methods cast source and sink, so only those matching the constructor
 * used can run.
 */
package app.group.ui

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.extractor.ExtractorInput
import app.extractor.OggPageHeader
import app.util.Checks
import app.util.ParsableByteArray
import app.widget.ScrollChangeListener
import com.jallarel.app.view.group.GroupInfoFragment
import java.io.EOFException

/** The last visible position of each span. */
private fun StaggeredGridLayoutManager.v(): IntArray = findLastVisibleItemPositions(null)

class PagingScrollListener : ScrollChangeListener {
    // Ogg role: how many segments the last readLacingSum consumed. Scroll role: the item count
    // recorded when the last load finished.
    var totalSize = 0
    // source is the page header or the layout manager, and sink the packet buffer or the fragment,
    // depending on the constructor.
    val source: Any?
    val sink: Any?
    var segmentIndex: Int
    // Ogg role: the buffered packet is complete. Scroll role: a load is pending, and it starts
    // true there.
    var packetFinished = false

    constructor(
        layoutManager: LinearLayoutManager,
        fragment: GroupInfoFragment,
        recyclerView: RecyclerView?
    ) {
        sink = fragment
        // fails fast when no RecyclerView is given
        recyclerView!!
        segmentIndex = 5
        packetFinished = true
        source = layoutManager
    }

    constructor() {
        source = OggPageHeader()
        sink = ParsableByteArray(0, ByteArray(65025))
        segmentIndex = -1
    }

    // Adds lace values from currentSegmentIndex while each is 255, stopping at the page's segment
    // count, and stores the segments used in totalSize. Example: laces 255, 255, 10 give 520 with
    // totalSize 3; starting at the segment count gives 0 and 0.
    fun readLacingSum(currentSegmentIndex: Int): Int {
        var size = 0
        this.totalSize = 0
        var b: Int
        do {
            var segmentIndexInPage = totalSize
            val header = source as OggPageHeader
            if (currentSegmentIndex + segmentIndexInPage >= header.pageSegmentCount) {
                break
            }
            val laceValues = header.laceValues
            b = totalSize
            segmentIndexInPage = b + 1
            totalSize = segmentIndexInPage
            b = laceValues[currentSegmentIndex + b]
            size += b
        } while (b == 255)
        return size
    }

    fun readChunk(input: ExtractorInput?): Boolean {
        Checks.checkState(input != null)
        val parsableByteArray = sink as ParsableByteArray
        // The previous call's finished packet is dropped here, so callers must consume the buffer
        // before calling again.
        if (packetFinished) {
            packetFinished = false
            parsableByteArray.reset(0)
        }

        while (!packetFinished) {
            val header = source as OggPageHeader
            var segmentIndexInPage: Int
            if (segmentIndex < 0) {
                if (!header.skipToNextPage(input!!, -1L) || !header.populate(input!!, true)) {
                    return false
                }
                var bytesToSkip = header.headerSize
                // With the lowest type bit set and nothing buffered, the page's leading segments
                // continue a packet whose start was never read, so their bytes are skipped along
                // with the header.
                if ((header.type and 1) == 1 && parsableByteArray.position == 0) {
                    bytesToSkip += readLacingSum(0)
                    segmentIndexInPage = totalSize
                } else {
                    segmentIndexInPage = 0
                }

                try {
                    input!!.skipFully(bytesToSkip)
                } catch (e: EOFException) {
                    return false
                }

                segmentIndex = segmentIndexInPage
            }

            val lacingSum = readLacingSum(segmentIndex)

            segmentIndexInPage = segmentIndex + totalSize
            if (lacingSum > 0) {
                parsableByteArray.ensureCapacity(parsableByteArray.position + lacingSum)
                try {
                    input!!.readFully(
                        parsableByteArray.data,
                        parsableByteArray.position,
                        lacingSum,
                        false
                    )
                } catch (e: EOFException) {
                    return false
                }

                parsableByteArray.setPosition(parsableByteArray.position + lacingSum)
                // A last consumed lace below 255 ends the packet; a 255 there means the page ran
                // out and the packet continues on the next page.
                packetFinished = header.laceValues[segmentIndexInPage - 1] != 255
            }

            if (segmentIndexInPage == header.pageSegmentCount) {
                segmentIndexInPage = -1
            }

            segmentIndex = segmentIndexInPage
        }

        return true
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, oldScrollX: Int) {
        // Acts only when scrollX has reached the last child's measured height minus the view's own
        // and has grown since the previous event.
        if (v.getChildAt(v
                .childCount - 1) != null && scrollX >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollX > oldScrollX
        ) {
            val layoutManager = source as LinearLayoutManager
            val visibleItemCount = layoutManager.itemCount
            var lastVisibleItemPosition: Int
            if ((layoutManager as Any) is StaggeredGridLayoutManager) {
                lastVisibleItemPosition = 0
                val positions = (layoutManager as Any as StaggeredGridLayoutManager).v()
                val count = positions.size
                for (i in 0 until count) {
                    if (i == 0) {
                        lastVisibleItemPosition = positions[i]
                    } else {
                        val position = positions[i]
                        if (position > lastVisibleItemPosition) {
                            lastVisibleItemPosition = position
                        }
                    }
                }
            } else if (layoutManager is GridLayoutManager) {
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            } else {
                lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            }

            // A shrunken list lowers the recorded count; an empty one marks a load pending so the
            // count is re-recorded once items return.
            if (visibleItemCount < totalSize) {
                totalSize = visibleItemCount
                if (visibleItemCount == 0) {
                    packetFinished = true
                }
            }
            if (packetFinished && visibleItemCount > totalSize) {
                packetFinished = false
                totalSize = visibleItemCount
            }

            // With 20 items, last visible position 16 gives 21 > 20 and triggers a load, while 15
            // does not; the flag then blocks repeat loads until the count grows.
            if (!packetFinished && lastVisibleItemPosition + segmentIndex > visibleItemCount) {
                (sink as GroupInfoFragment).loadGroupRating()
                packetFinished = true
            }
        }
    }
}
