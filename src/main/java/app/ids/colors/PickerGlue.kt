package app.ids.colors

import androidx.appcompat.app.AppCompatActivity
import gun0912.tedimagepicker.base.FastScroller

/*
 * The image picker screen's internals that RecyclerScrollHandler's kind 0 reads (the served picker
 * keeps them internal). Nothing hands a RecyclerScrollHandler to the picker, so each type only
 * declares the members that kind 0 reads.
 */

/** The picker screen: its media list (a: the item at a position), date pattern (t) and views. */
abstract class TedImagePickerActivity : AppCompatActivity() {
    abstract val mediaAdapter: PickerMediaList
    abstract val builder: PickerSettings
    abstract val binding: PickerViews
}

interface PickerMediaList {
    fun a(position: Int): PickerMedia
}

/** A picked medium; b is when it was added, in seconds. */
interface PickerMedia {
    fun b(): Long
}

interface PickerSettings {
    val t: String
}

interface PickerViews {
    val A: PickerContentViews
}

interface PickerContentViews {
    val z: FastScroller
}
