// Stand-in for com.bumptech.glide.Priority (obfuscated name; an enum can't be extended, so its constants as fields of Glide's type).
package unnamed;

public class an {
    public static final com.bumptech.glide.Priority HIGH = com.bumptech.glide.Priority.HIGH;
    public static final com.bumptech.glide.Priority LOW = com.bumptech.glide.Priority.LOW;
}
