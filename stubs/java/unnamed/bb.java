// Stand-in for com.bumptech.glide.load.DecodeFormat (obfuscated name; an enum can't be extended, so its constant as a field of Glide's type).
package unnamed;

public class bb {
    public static final com.bumptech.glide.load.DecodeFormat PREFER_ARGB_8888 = com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888;
}
