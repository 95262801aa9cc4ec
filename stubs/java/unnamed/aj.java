// Stand-in for com.bumptech.glide.Glide (obfuscated name): the entry of unnamed.ImageLoader.
package unnamed;

public class aj extends ImageLoader {
}
