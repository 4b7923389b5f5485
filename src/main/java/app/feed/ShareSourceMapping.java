/*
 * Maps ShareSource ordinals to 1 for WHATSAPP_IMAGE and 2 for DOWNLOAD_IMAGE, built once at class
 * load; other constants keep 0, and a constant absent at run time is skipped rather than failing.
 */
package app.feed;

import com.jallarel.app.view.group.catalog.ShareSource;

public abstract class ShareSourceMapping {
    public static final int[] $SwitchMap$com$jallarel$app$view$group$catalog$ShareSource;

    static {
        int[] iArr = new int[ShareSource.values().length];
        try {
            iArr[ShareSource.WHATSAPP_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ShareSource.DOWNLOAD_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jallarel$app$view$group$catalog$ShareSource = iArr;
    }
}
