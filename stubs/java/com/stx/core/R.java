// Stands in for the R class of the com.stx.core library (not served): its ids point at the app's own resources.
package com.stx.core;

public final class R {
    public static final class color {
        public static final int colorWhite = com.obvevo.kywl.R.color.colorWhite;
    }
}
