/*
 * At class load, sizes an array to ShareSource's constant count. WHATSAPP_IMAGE's ordinal maps to
 * 1, DOWNLOAD_IMAGE's to 2, and all others stay 0. Each assignment catches NoSuchFieldError
 * separately, so losing one constant keeps the other mapping.
 */
package app.group.ui;

import com.jallarel.app.view.group.catalog.ShareSource;

// Switch table mapping ShareSource ordinals to case labels.
public abstract class ShareSourceSwitch {
    public static final int[] $SwitchMap$com$jallarel$app$view$group$catalog$ShareSource;

    static {
        int[] is = new int[ShareSource.values().length];
        try {
            is[ShareSource.WHATSAPP_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShareSource.DOWNLOAD_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jallarel$app$view$group$catalog$ShareSource = is;
    }
}
