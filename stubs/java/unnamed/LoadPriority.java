// Stand-in for com.bumptech.glide.Priority (invented name): see unnamed.an.
package unnamed;

public class LoadPriority extends an {
}
