// Stands in for com.lzy.imagepicker.ImagePicker under its obfuscated name: a() = getInstance(), l() = getImageLoader(); forwards to that singleton.
package unnamed;

import com.lzy.imagepicker.loader.ImageLoader;

public class bgq {
    private static final bgq INSTANCE = new bgq();

    public static bgq a() {
        return INSTANCE;
    }

    public ImageLoader l() {
        return com.lzy.imagepicker.ImagePicker.getInstance().getImageLoader();
    }
}
