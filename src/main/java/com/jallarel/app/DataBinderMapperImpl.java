/*
 * Resolves data-binding objects for this module's eight layouts. A static table turns a layout
 * resource id into a case number from 1 to 8. getDataBinder then checks the root view's tag
 * against the layout's expected string before building the matching binding class. In every case
 * except 7, the new binding gets all dirty bits set, is stored on the root view under the
 * dataBinding key and is invalidated before it is returned. collectDependencies names four other
 * mappers for the framework to consult. getLayoutId resolves names through LayoutIdMap, and the
 * array form of getDataBinder never builds a binding.
 */
package com.jallarel.app;

import app.res.LayoutIds;
import app.res.LayoutIdMap;

import app.databinding.CallDetailBinding;
import app.databinding.CallItemBinding;
import app.databinding.ConversationItemBinding;
import app.databinding.ForwardScreenBinding;
import app.databinding.FrameBottomNavBinding;
import app.databinding.GroupItemBindingImpl;
import app.databinding.PreferencesItemBinding;
import app.databinding.UserListBinding;

import android.util.SparseIntArray;
import android.view.View;

import groupDealershipDetails.CallRowBindingResult;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.jallarel.app.view.chat.Avatar;
import com.jallarel.app.view.chat.BadgeCount;
import com.jallarel.app.view.chat.StatusIndicator;

import app.util.text.CommonHelpers;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every lookup goes through the shared static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the binding index used in getDataBinder
    public static final SparseIntArray layoutIds = new SparseIntArray(8);

    static {
        // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats 0 as "not a layout of this module".
        layoutIds.put(LayoutIds.activity_comet_chat_forward_message_screen, 1);
        layoutIds.put(LayoutIds.activity_beldetro_unified, 2);
        layoutIds.put(LayoutIds.call_history_row, 3);
        layoutIds.put(LayoutIds.call_list_row, 4);
        layoutIds.put(LayoutIds.conversation_list_row, 5);
        layoutIds.put(LayoutIds.fragment_comet_chat_add_member_screen, 6);
        layoutIds.put(LayoutIds.fragment_more_info_screen, 7);
        layoutIds.put(LayoutIds.group_list_row, 8);
    }

    /**
     * Builds a new four-element list on every call, in the order added: the base adapters mapper
     * first, then three library mappers.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.beldetro.chatuikit.DataBinderMapperImpl());
        arrayList.add(new gun0912.tedimagepicker.DataBinderMapperImpl());
        arrayList.add(new paytm.assist.easypay.easypay.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Example: call_list_row maps to 4, so the root tag must equal "layout/call_list_row_0" or an
     * IllegalArgumentException naming the received tag is thrown. An id missing from the table
     * gives 0 and skips straight to the null return.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int i = layoutIds.get(layoutId);
        if (i > 0) {
            Object tag = view.getTag();
            // This check runs for every registered layout before any case, so an untagged root
            // always throws RuntimeException, whatever the layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (i) {
                case 1:
                    // Only this exact string passes; a different string, or a tag that is not a
                    // String at all, fails equals and throws.
                    if (!"layout/activity_comet_chat_forward_message_screen_0".equals(tag)) {
                        throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for activity_comet_chat_forward_message_screen is invalid. Received: "));
                    }
                    // The returned array must have at least 9 entries, since indexes up to 8 are
                    // read. Each cast below throws ClassCastException if a slot holds a different
                    // widget type, and slot 0 must be a RelativeLayout.
                    Object[] objArr = CallRowBindingResult.mapBindings(view, 9, ForwardScreenBinding.viewIdMap);
                    MaterialButton materialButton = (MaterialButton) objArr[8];
                    ImageView imageView = (ImageView) objArr[4];
                    MaterialToolbar toolbar = (MaterialToolbar) objArr[1];
                    RecyclerView frameLayout = (RecyclerView) objArr[7];
                    EditText editText = (EditText) objArr[3];
                    RelativeLayout relativeLayout = (RelativeLayout) objArr[2];
                    ChipGroup chipGroup = (ChipGroup) objArr[6];
                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) objArr[5];
                    ForwardScreenBinding forwardScreenBinding = new ForwardScreenBinding(view, 1, null);
                    // -1L sets all 64 bits of the dirty mask, so every tracked field counts as
                    // changed.
                    forwardScreenBinding.mDirtyFlags = -1L;
                    ((RelativeLayout) objArr[0]).setTag(null);
                    // Stores the binding on the root under the dataBinding key, so later lookups
                    // on this view find the same object.
                    view.setTag(androidx.databinding.library.R.id.dataBinding, forwardScreenBinding);
                    forwardScreenBinding.invalidateAll();
                    return forwardScreenBinding;
                case 2:
                    if (!"layout/activity_beldetro_unified_0".equals(tag)) {
                        throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for activity_beldetro_unified is invalid. Received: "));
                    }
                    // This layout uses three slots: the root at 0, a FrameLayout at 1 and the
                    // bottom navigation view at 2. Only the slot 2 view is passed to the binding.
                    Object[] objArr2 = CallRowBindingResult.mapBindings(view, 3, FrameBottomNavBinding.sViewsWithIds);
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) objArr2[2];
                    FrameLayout frameLayout2 = (FrameLayout) objArr2[1];
                    FrameBottomNavBinding frameBottomNavBinding = new FrameBottomNavBinding(null, view, bottomNavigationView);
                    frameBottomNavBinding.mDirtyFlags = -1L;
                    ((RelativeLayout) objArr2[0]).setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, frameBottomNavBinding);
                    frameBottomNavBinding.invalidateAll();
                    return frameBottomNavBinding;
                case 3:
                    if (!"layout/call_history_row_0".equals(tag)) {
                        throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for call_history_row is invalid. Received: "));
                    }
                    Object[] objArr3 = CallRowBindingResult.mapBindings(view, 4, CallDetailBinding.sViewsWithIds);
                    TextView textView = (TextView) objArr3[1];
                    TextView textView2 = (TextView) objArr3[2];
                    TextView textView3 = (TextView) objArr3[3];
                    // The binding constructor receives only the TextView from slot 2.
                    CallDetailBinding callDetailBinding = new CallDetailBinding(null, view, textView2);
                    callDetailBinding.mDirtyFlags = -1L;
                    ((RelativeLayout) objArr3[0]).setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, callDetailBinding);
                    callDetailBinding.invalidateAll();
                    return callDetailBinding;
                case 4:
                    if (!"layout/call_list_row_0".equals(tag)) {
                        throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for call_list_row is invalid. Received: "));
                    }
                    Object[] objArr4 = CallRowBindingResult.mapBindings(view, 9, CallItemBinding.sViewsWithIds);
                    ImageView imageView2 = (ImageView) objArr4[8];
                    TextView textView4 = (TextView) objArr4[5];
                    Avatar avatar = (Avatar) objArr4[3];
                    TextView textView5 = (TextView) objArr4[4];
                    RelativeLayout relativeLayout2 = (RelativeLayout) objArr4[1];
                    TextView textView6 = (TextView) objArr4[7];
                    TextView textView7 = (TextView) objArr4[6];
                    RelativeLayout relativeLayout3 = (RelativeLayout) objArr4[2];
                    CallItemBinding callItemBinding = new CallItemBinding(view, 0, null);
                    callItemBinding.mDirtyFlags = -1L;
                    ((RelativeLayout) objArr4[0]).setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, callItemBinding);
                    callItemBinding.invalidateAll();
                    return callItemBinding;
                case 5:
                    if (!"layout/conversation_list_row_0".equals(tag)) {
                        throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for conversation_list_row is invalid. Received: "));
                    }
                    // Eight slots here. The constructor receives the avatar, the badge and the
                    // four TextViews from slots 7, 6, 5 and 4, in that order.
                    Object[] objArr5 = CallRowBindingResult.mapBindings(view, 8, ConversationItemBinding.sViewsWithIds);
                    Avatar avatar2 = (Avatar) objArr5[3];
                    RelativeLayout relativeLayout4 = (RelativeLayout) objArr5[2];
                    BadgeCount badgeCount = (BadgeCount) objArr5[1];
                    TextView textView8 = (TextView) objArr5[7];
                    TextView textView9 = (TextView) objArr5[6];
                    TextView textView10 = (TextView) objArr5[5];
                    TextView textView11 = (TextView) objArr5[4];
                    ConversationItemBinding conversationItemBinding = new ConversationItemBinding(null, view, avatar2, badgeCount, textView8, textView9, textView10, textView11);
                    conversationItemBinding.mDirtyFlags = -1L;
                    ((RelativeLayout) objArr5[0]).setTag(null);
                    // Unlike most cases, a second view also has its tag cleared here: the
                    // binding's unreadBadge field.
                    conversationItemBinding.unreadBadge.setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, conversationItemBinding);
                    conversationItemBinding.invalidateAll();
                    return conversationItemBinding;
                case 6:
                    if (!"layout/fragment_comet_chat_add_member_screen_0".equals(tag)) {
                        throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for fragment_comet_chat_add_member_screen is invalid. Received: "));
                    }
                    Object[] objArr6 = CallRowBindingResult.mapBindings(view, 7, UserListBinding.viewIdToLayoutId);
                    MaterialToolbar toolbar2 = (MaterialToolbar) objArr6[1];
                    MaterialButton materialButton2 = (MaterialButton) objArr6[6];
                    ImageView imageView3 = (ImageView) objArr6[4];
                    RecyclerView recyclerView = (RecyclerView) objArr6[5];
                    EditText editText2 = (EditText) objArr6[3];
                    RelativeLayout relativeLayout5 = (RelativeLayout) objArr6[2];
                    UserListBinding userListBinding = new UserListBinding(view, 1, null);
                    // This binding names its mask dirtyFlags rather than mDirtyFlags, but the
                    // all-bits value is the same.
                    userListBinding.dirtyFlags = -1L;
                    ((RelativeLayout) objArr6[0]).setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, userListBinding);
                    userListBinding.invalidateAll();
                    return userListBinding;
                case 7:
                    if (!"layout/fragment_more_info_screen_0".equals(tag)) {
                        throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for fragment_more_info_screen is invalid. Received: "));
                    }
                    // This case only calls the PreferencesItemBinding constructor. It does no slot
                    // mapping, sets no dirty mask, stores nothing under the dataBinding key and
                    // does not call invalidateAll here.
                    return new PreferencesItemBinding(view);
                case 8:
                    if (!"layout/group_list_row_0".equals(tag)) {
                        throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for group_list_row is invalid. Received: "));
                    }
                    // Seven slots. The binding takes the avatar from slot 1 and the TextViews from
                    // slots 5, 3 and 2. The StatusIndicator in slot 4 and the TextView in slot 6
                    // are cast but not passed.
                    Object[] objArr7 = CallRowBindingResult.mapBindings(view, 7, GroupItemBindingImpl.viewIndexes);
                    Avatar avatar3 = (Avatar) objArr7[1];
                    StatusIndicator statusIndicator = (StatusIndicator) objArr7[4];
                    TextView textView12 = (TextView) objArr7[5];
                    TextView textView13 = (TextView) objArr7[6];
                    TextView textView14 = (TextView) objArr7[3];
                    TextView textView15 = (TextView) objArr7[2];
                    GroupItemBindingImpl groupItemBindingImpl = new GroupItemBindingImpl(null, view, avatar3, textView12, textView14, textView15);
                    groupItemBindingImpl.dirtyFlags = -1L;
                    // Four views lose their tags here: avatar, the root, typeText and nameText.
                    groupItemBindingImpl.avatar.setTag(null);
                    ((RelativeLayout) objArr7[0]).setTag(null);
                    groupItemBindingImpl.typeText.setTag(null);
                    groupItemBindingImpl.nameText.setTag(null);
                    view.setTag(androidx.databinding.library.R.id.dataBinding, groupItemBindingImpl);
                    groupItemBindingImpl.invalidateAll();
                    return groupItemBindingImpl;
            }
        }
        // Reached for unregistered layout ids, which have nothing to build here.
        return null;
    }

    /**
     * For an empty array this returns null. For a registered layout whose first view has no tag it
     * throws RuntimeException. In every other case, including a properly tagged one, it returns
     * null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArr, int layoutId) {
        if (viewArr.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0 && viewArr[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * A null name and a name missing from LayoutIdMap.layoutIdsByName both return 0. Otherwise the
     * stored Integer is unboxed.
     */
    @Override
    public final int getLayoutId(String str) {
        Integer value;
        if (str == null || (value = (Integer) LayoutIdMap.layoutIdsByName.get(str)) == null) {
            return 0;
        }
        return value;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // No variable ids are registered here.
        return null;
    }
}
