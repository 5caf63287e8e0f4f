package app.photoview;

import enums.EnumHelper;

// Ordinal-to-case table for a switch over an enum
public abstract class ActionSwitchMap {

    /**
     * Sized by the enum's constant count. Ordinal 0 maps to case 1.
     */
    public static final int[] ordinalMap = new int[EnumHelper.values(1).length];

    static {
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }

}
