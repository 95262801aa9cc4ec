package com.obvevo.kywl.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws an overlay bitmap over a background bitmap, both from the top left corner; joinBitmap
 * gives the two as one new bitmap of the background's size (the invite posters: background image
 * under the QR code view's snapshot).
 */
public class JointBitmapView extends View {
    private final Bitmap background;
    private final Bitmap overlay;

    public JointBitmapView(Context context, Bitmap background, Bitmap overlay) {
        super(context);
        this.background = background;
        this.overlay = overlay;
    }

    public Bitmap joinBitmap(Bitmap background, Bitmap overlay) {
        Bitmap joint = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        drawJoint(new Canvas(joint), background, overlay);
        return joint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawJoint(canvas, background, overlay);
    }

    private static void drawJoint(Canvas canvas, Bitmap background, Bitmap overlay) {
        canvas.drawBitmap(background, 0, 0, null);
        canvas.drawBitmap(overlay, 0, 0, null);
    }
}
