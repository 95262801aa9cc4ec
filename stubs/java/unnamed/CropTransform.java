// Stand-in for com.bumptech.glide.load.resource.bitmap.CenterCrop (invented name): see unnamed.fr.
package unnamed;

public class CropTransform extends fr implements ImageTransform, Transform {
}
