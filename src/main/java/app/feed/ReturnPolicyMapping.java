/*
 * Builds, once at class load, a table from ReturnPolicyEnum ordinals to the numbers 1 to 4 that a
 * switch on a return policy can index.
 */
package app.feed;

import com.jallarel.app.model.source.local.entity.ReturnPolicyEnum;

public abstract class ReturnPolicyMapping {
    public static final int[] $SwitchMap$com$jallarel$app$model$source$local$entity$ReturnPolicyEnum;

    static {
        // Unlisted constants keep 0; each try ignores NoSuchFieldError, so a constant absent at
        // run time leaves its slot at 0 instead of failing class loading.
        int[] iArr = new int[ReturnPolicyEnum.values().length];
        try {
            iArr[ReturnPolicyEnum.EASY_RETURN_ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ReturnPolicyEnum.ONLY_DEFECTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ReturnPolicyEnum.RETURN_ALL_BUT_ONE_SIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[ReturnPolicyEnum.RETURN_ALL_BUT_TWO_SIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$jallarel$app$model$source$local$entity$ReturnPolicyEnum = iArr;
    }
}
