/*
 * Holds named int values as public, non-final static fields, and the nine values run consecutively
 * from 2131296257 to 2131296265 in declaration order.
 */
package app.res;

public abstract class FontRes {

    public static int allerta = 2131296257;
    public static int carter_one = 2131296258;
    public static int inter_regular = 2131296259;
    public static int inter_semibold = 2131296260;
    public static int open_sans = 2131296261;
    public static int open_sans_semibold = 2131296262;
    public static int poppins_medium = 2131296263;
    public static int poppins_regular = 2131296264;
    public static int poppins_semibold = 2131296265;
}
