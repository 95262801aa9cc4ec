// Stands in for the R class of the com.eicky ViewPagerGallery library (not served): its ids point at the app's own resources.
package com.eicky;

public final class R {
    public static final class id {
        public static final int image = com.obvevo.kywl.R.id.image;
    }
}
