/*
 * Five static int arrays of attribute ids: colorAttrs, sizeAttrs, paddingAttrs, shapeAttrs and
 * stateAttrs. Within each array the values run in ascending order.
 */
package styleable;

public abstract class StyleableIds {

    public static final int[] colorAttrs = new int[]{
            16843173,
            16843551,
            16844359,
            2130903085,
            2130903235
    };

    /**
     * Eight consecutive ids, 2130903204 through 2130903211.
     */
    public static final int[] sizeAttrs = new int[]{
            2130903204,
            2130903205,
            2130903206,
            2130903207,
            2130903208,
            2130903209,
            2130903210,
            2130903211
    };

    /**
     * Ten ids: five below 16844145, then five from 2130903202 upward.
     */
    public static final int[] paddingAttrs = new int[]{
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903202,
            2130903212,
            2130903213,
            2130903214,
            2130903431
    };

    public static final int[] shapeAttrs = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    /**
     * Its first id, 16843173, is also the first entry of colorAttrs.
     */
    public static final int[] stateAttrs = new int[]{
            16843173,
            16844052
    };
}
