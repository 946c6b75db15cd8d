/*
 * Holds three shared f_2 instances built at class load. They wrap the rotate-left, rotate-right
 * and crop icon lambdas, each with its own integer key and a false flag.
 */
package app.icons;

import G0.f_2;

public abstract class Handlers {
    public static final f_2 startHandler = new f_2(250534819, RotateIconLambda.RotateLeftIcon, false);
    public static final f_2 moveHandler = new f_2(-104685990, RotateIconLambda.RotateRightIcon, false);
    public static final f_2 endHandler = new f_2(1528211739, CropIconLambda.instance, false);
}
