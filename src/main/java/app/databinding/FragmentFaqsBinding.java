/*
 * Holds the views of one fragment layout in twenty-nine public slots, filled by either of two
 * constructors that supply different content. The first constructor takes plain widgets, mostly
 * text views and linear layouts. The second takes nested row, category and app-bar bindings for
 * many of the same slots. Fourteen slots are typed Object so they can hold either a widget or a
 * nested binding, and code that reads them must check the type according to which constructor
 * built the object.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.CategoryItemBinding;
import app.binding.parts.ProgressViewBinding;

public final class FragmentFaqsBinding implements ViewBinding {
    /**
     * The first constructor stores a TextView here and the second a ListRowBinding, so readers
     * must check the type before casting.
     */
    public final Object actionRow;
    public final View bannerView;
    /**
     * Holds a TextView from the first constructor and an AppBarBinding from the second.
     */
    public final Object bottomSheet;
    public final Object chipRow;
    public final Object detailSpacer;
    public final TextView detailText;
    public final Object emptyState;
    public final Object footerRow;
    /**
     * Typed View because the first constructor stores a LinearLayout here, not an image.
     */
    public final View imageView;
    public final View infoLayout;
    public final TextView nameText;
    public final Object priceSection;
    public final TextView priceText;
    /**
     * Typed View so it can take a TextView from the first constructor and a RecyclerView from the
     * second. reviewList follows the same pattern.
     */
    public final View productList;
    public final View progressView;
    /**
     * Holds a TextView from the first constructor and a CategoryItemBinding from the second.
     */
    public final Object ratingBar;
    public final Object relatedRow;
    public final View reviewList;
    public final ConstraintLayout rootView;
    /**
     * Holds a TextView from the first constructor and a NestedScrollView from the second.
     */
    public final View scrollContainer;
    public final Object sectionBody;
    public final Object sectionDivider;
    public final Object sectionFooter;
    public final Object sectionHeader;
    public final Object sectionSpacer;
    public final TextView sellerText;
    public final TextView subtitleView;
    public final TextView titleView;
    public final Toolbar toolbar;

    /**
     * Every slot is filled from plain widgets. Five linear layouts go to imageView and to the four
     * section header, body, footer and divider slots, and twenty-one text views fill most of the
     * rest. progressView receives a plain View.
     */
    public FragmentFaqsBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, LinearLayout linearLayout2, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, LinearLayout linearLayout3, TextView textView12, TextView textView13, TextView textView14, TextView textView15, LinearLayout linearLayout4, TextView textView16, TextView textView17, LinearLayout linearLayout5, TextView textView18, TextView textView19, TextView textView20, Toolbar toolbar, TextView textView21, View view) {
        this.rootView = constraintLayout;
        this.imageView = linearLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.detailText = textView3;
        this.nameText = textView4;
        this.priceText = textView5;
        this.sellerText = textView6;
        this.sectionHeader = linearLayout2;
        this.sectionSpacer = textView7;
        this.detailSpacer = textView8;
        this.infoLayout = textView9;
        this.priceSection = textView10;
        this.ratingBar = textView11;
        this.sectionBody = linearLayout3;
        this.actionRow = textView12;
        this.bannerView = textView13;
        this.chipRow = textView14;
        this.productList = textView15;
        this.sectionFooter = linearLayout4;
        this.relatedRow = textView16;
        this.reviewList = textView17;
        this.sectionDivider = linearLayout5;
        this.scrollContainer = textView18;
        this.bottomSheet = textView19;
        this.footerRow = textView20;
        this.toolbar = toolbar;
        this.emptyState = textView21;
        this.progressView = view;
    }

    /**
     * Twelve ListRowBinding objects fill the five section slots plus detailSpacer, priceSection,
     * actionRow, chipRow, relatedRow, footerRow and emptyState. imageView, bannerView,
     * productList, reviewList and scrollContainer receive real image, list and scroll views.
     */
    public FragmentFaqsBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, ListRowBinding rowBinding, ListRowBinding rowBinding2, ListRowBinding rowBinding3, ListRowBinding rowBinding4, ListRowBinding rowBinding5, TextView textView3, ListRowBinding rowBinding6, ConstraintLayout constraintLayout2, ListRowBinding rowBinding7, CategoryItemBinding categoryItemBinding, ListRowBinding rowBinding8, ImageView imageView2, ListRowBinding rowBinding9, RecyclerView recyclerView, ListRowBinding rowBinding10, RecyclerView recyclerView2, ProgressViewBinding progressViewBinding, NestedScrollView nestedScrollView, AppBarBinding appBarBinding, TextView textView4, TextView textView5, TextView textView6, Toolbar toolbar, ListRowBinding rowBinding11, View view, ListRowBinding rowBinding12) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.sectionHeader = rowBinding;
        this.sectionBody = rowBinding2;
        this.sectionFooter = rowBinding3;
        this.sectionDivider = rowBinding4;
        this.sectionSpacer = rowBinding5;
        this.detailText = textView3;
        this.detailSpacer = rowBinding6;
        this.infoLayout = constraintLayout2;
        this.priceSection = rowBinding7;
        this.ratingBar = categoryItemBinding;
        this.actionRow = rowBinding8;
        this.bannerView = imageView2;
        this.chipRow = rowBinding9;
        this.productList = recyclerView;
        this.relatedRow = rowBinding10;
        this.reviewList = recyclerView2;
        this.scrollContainer = nestedScrollView;
        this.bottomSheet = appBarBinding;
        this.nameText = textView4;
        this.priceText = textView5;
        this.sellerText = textView6;
        this.toolbar = toolbar;
        this.footerRow = rowBinding11;
        this.progressView = view;
        this.emptyState = rowBinding12;
    }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
