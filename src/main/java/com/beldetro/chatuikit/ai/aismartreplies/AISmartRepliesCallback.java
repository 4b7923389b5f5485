/*
 * Bundles a decorator, an Android Context and three untyped argument slots so that one object can
 * serve as a click, poll-creation or sticker-click listener, each callback handing the stored
 * values to a static handler on a decorator class. The constructor used decides the runtime types
 * held in decorator, extra, primary and secondary, and each callback casts them back. A callback
 * therefore only works on an instance built by the constructor that stored the types it casts to.
 * Only onClick reads stateIndex, which is fixed at construction.
 */
package com.beldetro.chatuikit.ai.aismartreplies;

import androidx.appcompat.app.AlertDialog;

import android.content.Context;

import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.User;
import com.beldetro.chatuikit.extensions.polls.BeldeTroCreatePoll;
import com.beldetro.chatuikit.extensions.polls.PollsExtensionDecorator;
import com.beldetro.chatuikit.extensions.sticker.StickerExtensionDecorator;
import com.beldetro.chatuikit.extensions.sticker.keyboard.listener.StickerClickListener;
import com.beldetro.chatuikit.extensions.sticker.keyboard.model.Sticker;
import com.beldetro.chatuikit.shared.Interfaces.OnClick;
import com.beldetro.chatuikit.shared.framework.DataSourceDecorator;
import com.beldetro.chatuikit.shared.resources.theme.BeldeTroTheme;


import java.util.HashMap;

import org.json.JSONArray;

/**
 * Click, poll creation and sticker callbacks, forwarded to the decorator chosen by the constructor used.
 */
public final class AISmartRepliesCallback implements OnClick, BeldeTroCreatePoll.createPoll, StickerClickListener {
    public final DataSourceDecorator decorator;
    /**
     * Holds a HashMap, a String or a BeldeTroTheme, depending on the constructor.
     */
    public final Object extra;
    public final Context context;
    public final Object primary;
    public final Object secondary;
    /**
     * Set to 0, 1, 2 or 3 by the four constructors.
     */
    public final int stateIndex;

    @Override
    public void onCreatePoll(String question, JSONArray options) {
        // Casts the fields the way the constructor taking two Strings and an AlertDialog fills
        // them; other instances throw ClassCastException here.
        PollsExtensionDecorator.onPollCreate(
                (PollsExtensionDecorator) decorator,
                context,
                (String) extra,
                (String) primary,
                (AlertDialog) secondary,
                question,
                options
        );
    }

    @Override
    public void onClick() {
        // For example, an instance built with an AISmartRepliesDecorator has stateIndex 0 and
        // takes the first branch.
        switch (stateIndex) {
            case 0:
                AISmartRepliesDecorator.onSmartRepliesOptionClick(
                        (AISmartRepliesDecorator) decorator,
                        (HashMap) extra,
                        context,
                        (User) primary,
                        (Group) secondary
                );
                break;
            // Every stateIndex other than 0 lands here, and the casts match only the fields set by
            // the constructor that sets stateIndex 1.
            default:
                PollsExtensionDecorator.onPollsOptionClick(
                        (PollsExtensionDecorator) decorator,
                        (User) primary,
                        (Group) secondary,
                        context,
                        (BeldeTroTheme) extra
                );
                break;
        }
    }

    @Override
    public void onClickListener(Sticker sticker) {
        // Casts the fields the way the StickerExtensionDecorator constructor fills them.
        StickerExtensionDecorator.onStickerClick(
                (StickerExtensionDecorator) decorator,
                context,
                (User) primary,
                (Group) secondary,
                (HashMap) extra,
                sticker
        );
    }

    /**
     * Stores the HashMap in extra and the User and Group in primary and secondary, which is the
     * layout the first onClick branch reads.
     */
    public AISmartRepliesCallback(AISmartRepliesDecorator decorator, HashMap hashMap, Context context, User param1, Group param2) {
        this.decorator = decorator;
        this.extra = hashMap;
        this.context = context;
        this.primary = param1;
        this.secondary = param2;
        this.stateIndex = 0;
    }

    public AISmartRepliesCallback(PollsExtensionDecorator decorator, Context context, String str, String str2, AlertDialog alertDialog) {
        this.decorator = decorator;
        this.context = context;
        this.extra = str;
        this.primary = str2;
        this.secondary = alertDialog;
        this.stateIndex = 2;
    }

    public AISmartRepliesCallback(PollsExtensionDecorator decorator, User param1, Group param2, Context context, BeldeTroTheme beldeTroTheme) {
        this.decorator = decorator;
        this.primary = param1;
        this.secondary = param2;
        this.context = context;
        this.extra = beldeTroTheme;
        this.stateIndex = 1;
    }

    public AISmartRepliesCallback(StickerExtensionDecorator decorator, Context context, User param1, Group param2, HashMap hashMap) {
        this.decorator = decorator;
        this.context = context;
        this.primary = param1;
        this.secondary = param2;
        this.extra = hashMap;
        this.stateIndex = 3;
    }
}
