/*
 * Builds, once at class load, an array indexed by EngagementType ordinal in which
 * ENGAGEMENT_ON_JOINING maps to 1 and every other constant maps to 0. Catching NoSuchFieldError
 * lets the class still load if that constant is gone from the enum.
 */
package app.group.ui;

import com.jallarel.app.model.source.local.entity.group.EngagementType;

// Switch table mapping EngagementType ordinals to case labels.
public abstract class EngagementTypeSwitch {
    public static final int[] $SwitchMap$com$jallarel$app$model$source$local$entity$group$EngagementType;

    static {
        int[] is = new int[EngagementType.values().length];
        try {
            is[EngagementType.ENGAGEMENT_ON_JOINING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jallarel$app$model$source$local$entity$group$EngagementType = is;
    }
}
