/*
 * Builds a bottom sheet of text rows in code and turns each tap into one action. The camera row
 * and the gallery row dismiss the dialog and then start an activity for result on the owning
 * activity; cancel only dismisses. Results come back to that activity's onActivityResult under
 * REQUEST_CAMERA or REQUEST_GALLERY. A camera photo is found there through the Uri left in
 * ImagePathUtil.photoUri.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom chooser for a picture: "拍照" starts the camera with ImagePathUtil.photoUri as its output
 * (result to the activity as request 5001), "从相册选择" opens the gallery (request 5002),
 * "取消" closes. Style.TITLE shows a title line above the choices.
 */
public class SelectPictureDialog extends Dialog {
    /**
     * Request codes the owning activity matches in onActivityResult to tell a camera photo from a
     * gallery pick.
     */
    public static final int REQUEST_CAMERA = 5001;
    public static final int REQUEST_GALLERY = 5002;

    /**
     * Only TITLE changes the layout; any other value, null included, shows just the three choices.
     */
    public enum Style {
        TITLE
    }

    private final Activity activity;

    public SelectPictureDialog(Activity activity, Style style) {
        super(activity);
        this.activity = activity;
        // Must run before setContentView, since a window feature can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (style == Style.TITLE) {
            TextView title = item("选择图片");
            title.setTextColor(Color.GRAY);
            root.addView(title);
        }
        TextView camera = item("拍照");
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openCamera();
            }
        });
        root.addView(camera);
        TextView gallery = item("从相册选择");
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                openGallery();
            }
        });
        root.addView(gallery);
        TextView cancel = item("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);

        Window window = getWindow();
        // A transparent window background, bottom gravity and full width make the dialog sit as a
        // sheet along the bottom edge of the screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shared row style for every entry: black, 16 sp, centred, with 14 dp padding on all sides.
     */
    private TextView item(String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        int pad = DensityUtils.dp2px(activity, 14);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void openCamera() {
        // An empty image row is inserted to get a content Uri for the camera to write into. The
        // Uri is kept in the static field because, with EXTRA_OUTPUT set, the result intent need
        // not carry the photo.
        ImagePathUtil.photoUri = activity.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, ImagePathUtil.photoUri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void openGallery() {
        // The gallery hands the chosen image's Uri back in the data of the result intent.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }
}
