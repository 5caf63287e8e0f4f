/*
 * Holds two constant int arrays, eight entries in SECONDARY_ATTRS and five in PRIMARY_ATTRS,
 * filled once in the static block when the class is first used; all callers share these single
 * array instances.
 */
package app.prepare;

public abstract class AttrIds {

    public static final int[] SECONDARY_ATTRS;
    public static final int[] PRIMARY_ATTRS;

    static
    {
        final int[] secondaryAttrs = new int[8];
        secondaryAttrs[0] = 0x7F030048;
        secondaryAttrs[1] = 0x7F030173;
        secondaryAttrs[2] = 0x7F0302B5;
        secondaryAttrs[3] = 0x7F0302D0;
        secondaryAttrs[4] = 0x7F03038F;
        secondaryAttrs[5] = 0x7F0303C4;
        secondaryAttrs[6] = 0x7F030459;
        secondaryAttrs[7] = 0x7F03046B;
        SECONDARY_ATTRS = secondaryAttrs;
        PRIMARY_ATTRS = new int[]{0x7F0302FE, 0x7F03030D, 0x7F030383, 0x7F030386, 0x7F030387};
    }

}
