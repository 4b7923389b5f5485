/*
 * Provides one Comparator whose ordering is chosen by the integer `type`. Each branch casts both
 * arguments to the type it expects, so a wrong pairing throws ClassCastException. Several branches
 * sort descending by swapping operands or negating a difference. Types 21 and 25 build further
 * MultiComparator instances with types 24 and 25, so those numbers are coupled: renumbering a
 * branch breaks the track comparisons. Track candidates, report items, files and plain integers
 * are among the values sorted.
 */
package app.sort

import com.beldetro.chat.models.User
import com.beldetro.chatuikit.shared.resources.utils.Utils
import app.crash.events.CrashEventStore
import app.safety.CrashGuard
import app.anr.ReportGroup
import app.weights.ChatMessage
import contract.ReportItem
import app.timeline.TimedEntry
import app.listing.ListEntry
import app.listing.KeyedListEntry
import app.records.TimedRecord
import app.ranking.RankedValue
import app.items.OrderedItem
import app.items.TimedItem
import app.tracks.TrackCandidate
import app.tracks.TrackOrderings
import app.tracks.RankedTrack
import app.tracks.GroupedTrack
import app.compare.CompareChain
import app.compare.CompareChains
import com.google.android.exoplayer2.ui.v_2
import java.io.File
import java.util.Collections
import java.util.Comparator

class MultiComparator(val type: Int) : Comparator<Any> {

    override fun compare(obj1: Any, obj2: Any): Int {

        return when (type) {
            0 -> {
                val c1 = obj1 as Sample
                val c2 = obj2 as Sample
                c1.index - c2.index
            }
            1 -> {

                val c1 = obj1 as Sample
                val c2 = obj2 as Sample
                c1.value.compareTo(c2.value)
            }
            2 -> {

                val c1 = obj1 as TimedEntry
                val c2 = obj2 as TimedEntry
                val t1 = c1.time
                val t2 = c2.time
                // Equal times defer to compareEntry. Otherwise the result is ascending by time:
                // times 5 and 3 give 1.
                if (t1 - t2 == 0L) c1.compareEntry(c2) else if (t1 >= t2) 1 else -1
            }
            3 -> {
                val array1 = obj1 as ByteArray
                val array2 = obj2 as ByteArray
                // Shorter arrays sort first. Arrays of equal length return the difference of the
                // first differing signed byte: [1, 5] against [1, -2] gives 5 - (-2) = 7.
                if (array1.size == array2.size) {
                    for (i in array1.indices) {

                        if (array1[i] != array2[i]) {
                            return (array1[i] - array2[i]).toInt()
                        }
                    }
                    0
                } else {
                    array1.size - array2.size
                }
            }
            4 -> {
                // Put Camera folder at the beginning
                val a = obj1 as String
                if (a == "Camera") {
                    if (obj2 == "Camera") 0 else -1
                } else if (obj2 != "Camera") {
                    // Non-Camera names compare ignoring case, so ["dcim", "Camera", "Alpha"] sorts
                    // to Camera, Alpha, dcim; two "Camera" entries are equal.
                    a.compareTo(obj2 as String, ignoreCase = true)
                } else {
                    1
                }
            }
            5 -> {
                val f2 = obj2 as File
                val f1 = obj1 as File

                // Newest first
                f2.lastModified().compareTo(f1.lastModified())
            }
            6 -> {
                val c1 = obj1 as ListEntry
                val c2 = obj2 as ListEntry
                (c1 as KeyedListEntry).key.compareTo((c2 as KeyedListEntry).key)
            }
            7 -> {
                val f1 = obj1 as File
                val f2 = obj2 as File
                // Operands are swapped, so names sort descending: "b.txt" before "a.txt".
                f2.name.compareTo(f1.name)
            }
            8 -> {
                val f1 = obj1 as File
                val f2 = obj2 as File
                // Only the first CrashEventStore.MAX_EVENT_COUNT characters are compared. A name
                // shorter than that makes substring throw, and names sharing that prefix compare
                // equal.
                f1.name.substring(0, CrashEventStore.MAX_EVENT_COUNT)
                    .compareTo(f2.name.substring(0, CrashEventStore.MAX_EVENT_COUNT))
            }
            9 -> {
                val c1 = obj1 as User
                val c2 = obj2 as User
                Utils.b(c1, c2)
            }
            10 -> {
                val r1 = obj1 as v_2
                val r2 = obj2 as v_2
                // Descending by `b`, then ascending by `c`, then by `d`.
                var result = r2.b.compareTo(r1.b)
                if (result == 0) {
                    result = r1.c.compareTo(r2.c)
                    if (result == 0) {
                        result = r1.d.compareTo(r2.d)
                    }
                }
                result
            }
            11 -> {
                val r1 = obj1 as v_2
                val r2 = obj2 as v_2
                // All three keys, `a`, `c` and `d`, are compared descending.
                var result = r2.a.compareTo(r1.a)
                if (result == 0) {
                    result = r2.c.compareTo(r1.c)
                    if (result == 0) {
                        result = r2.d.compareTo(r1.d)
                    }
                }
                result
            }
            12 -> {
                val r1 = obj1 as ReportItem
                val r2 = obj2 as ReportItem
                var result = 0
                // While CrashGuard reports ReportGroup as crashed, every pair compares equal. A
                // Throwable inside is reported, and the result stays 0 for that pair.
                if (!CrashGuard.isCrashed(ReportGroup::class.java)) {
                    try {
                        val a1 = r1.timestamp
                        if (a1 != null) {
                            val a2 = r2.timestamp
                            if (a2 != null) {
                                // Later timestamps sort first: a1 = 10 and a2 = 20 give 1, placing
                                // r1 after r2. A null r1 timestamp gives -1, and a null r2
                                // timestamp with a non-null r1 gives 1.
                                result = if (a2 < a1) {
                                    -1
                                } else if (a2 == a1) {
                                    0
                                } else {
                                    1
                                }
                            } else {
                                result = 1
                            }
                        } else {
                            result = -1
                        }
                    } catch (t: Throwable) {
                        CrashGuard.reportCrash(ReportGroup::class.java, t)
                    }
                }
                result
            }
            13 -> {
                val r1 = obj1 as ReportItem
                val r2 = obj2 as ReportItem
                // Same ordering and null handling as type 12, but with no crash guard or catch, so
                // any exception from the timestamps propagates.
                var re = -1

                val a1 = r1.timestamp
                if (a1 != null) {
                    val a2 = r2.timestamp
                    if (a2 != null) {
                        re = if (a2 < a1) {
                            -1
                        } else if (a2 == a1) {
                            0
                        } else {
                            1
                        }
                    } else {
                        re = 1
                    }
                }

                re
            }
            14 -> {
                val c1 = obj1 as TimedRecord
                val c2 = obj2 as TimedRecord

                val aFloat = c1.timestamp
                // Same rule as type 13 for TimedRecord: newer first, a null first timestamp gives
                // -1 and a null second timestamp gives 1.
                var result = -1
                if (aFloat != null) {
                    val bFloat = c2.timestamp
                    if (bFloat != null) {
                        result = if (bFloat < aFloat) {
                            -1
                        } else if (bFloat == aFloat) {
                            0
                        } else {
                            1
                        }
                    } else {
                        result = 1
                    }
                }

                result
            }
            15 -> {
                val c1 = obj1 as RankedValue
                val c2 = obj2 as RankedValue
                // Higher rank first.
                c2.rank.compareTo(c1.rank)
            }
            16 -> {
                val c1 = obj1 as OrderedItem
                val c2 = obj2 as OrderedItem
                // Ascending by `details.position`.
                c1.details.position.compareTo(c2.details.position)
            }
            17 -> {
                val r1 = obj1 as TimedItem
                val r2 = obj2 as TimedItem
                r1.time.compareTo(r2.time)
            }
            18 -> {
                val sm1 = obj1 as ChatMessage
                val sm2 = obj2 as ChatMessage
                // Heavier messages first, by the weight difference: weights 3 and 7 give 4,
                // placing sm1 after sm2.
                sm2.weight - sm1.weight
            }
            19 -> {
                val r1 = obj1 as Int
                var r2 = obj2 as Int
                // Undefined (-1) values sort first
                if (r1 == -1) {
                    if (r2 == -1) 0 else -1
                } else {
                    // Example: [3, -1, 1] sorts to [-1, 1, 3].
                    if (r2 == -1) 1 else r1 - r2
                }
            }
            20 -> {
                // Treats all values as equal
                val a = obj1 as Int
                // The casts still run, so a non-Int argument throws. A stable sort using this
                // order keeps the input order.
                val b = obj2 as Int
                0
            }
            21 -> {
                val l1 = obj1 as List<TrackCandidate>
                val l2 = obj2 as List<TrackCandidate>
                // Compares the best candidate of each list (the maximum under type 24) with
                // compareCandidates, then the list sizes, then each list's maximum under type 25.
                // Collections.max throws on an empty list, so both lists must be non-empty.
                CompareChain.fromResult(
                    TrackCandidate.compareCandidates(
                        Collections.max(l1, MultiComparator(24)),
                        Collections.max(l2, MultiComparator(24))
                    )
                )
                    .compareInts(l1.size, l2.size)
                    .compareWith(
                        Collections.max(l1, MultiComparator(25)),
                        Collections.max(l2, MultiComparator(25)),
                        MultiComparator(25)
                    )
                    .result()
            }
            22 -> {
                val l1 = obj1 as List<RankedTrack>
                val l2 = obj2 as List<RankedTrack>
                // Uses the natural ordering of RankedTrack both to pick each list's maximum and
                // through compareRank; empty lists throw.
                Collections.max(l1).compareRank(Collections.max(l2))
            }
            23 -> {
                val l1 = obj1 as List<*>
                val l2 = obj2 as List<*>
                ((l1[0]) as GroupedTrack).compareRank((l2[0]) as GroupedTrack)
            }
            24 -> {
                // Type 21 uses this branch to choose each list's best candidate.
                TrackCandidate.compareCandidates(
                    (obj1) as TrackCandidate,
                    (obj2) as TrackCandidate
                )
            }
            else -> {
                val c1 = obj1 as TrackCandidate
                val c2 = obj2 as TrackCandidate
                // The ordering is chosen from `c1` alone: PRIMARY_ORDERING when it is within
                // limits and supported, otherwise PRIMARY_ORDERING.c().
                val comparator =
                    if (c1.withinLimits && c1.supported) TrackOrderings.PRIMARY_ORDERING else TrackOrderings.PRIMARY_ORDERING.c()
                // Every type not listed above, including 25 used by type 21, lands here. `score`
                // is compared with an ordering chosen by `c1.params.preferLower`, then
                // `secondaryScore` and `score` again with the ordering chosen above.
                CompareChains.START
                    .compareWith(
                        c1.score, c2.score, if (c1.params.preferLower) TrackOrderings.PRIMARY_ORDERING.c() else TrackOrderings.SECONDARY_ORDERING
                    )
                    .compareWith(
                        c1.secondaryScore, c2.secondaryScore, comparator
                    )
                    .compareWith(
                        c1.score, c2.score,
                        comparator
                    )
                    .result()
            }
        }
    }
}
