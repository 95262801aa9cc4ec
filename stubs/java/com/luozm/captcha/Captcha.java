// Stands in for the luozm slide Captcha: a picture with a block cut out at a random place and a slider that moves the piece; its CaptchaListener hears onAccess (with the time taken) and onFailed (with the failure count).
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.Random;

public class Captcha extends LinearLayout {

    public interface CaptchaListener {
        /** Passed, after the given milliseconds of sliding. */
        String onAccess(long time);

        /** Failed; the number of failures so far. */
        String onFailed(int failCount);
    }

    private static final int SLIDER_MAX = 1000;
    /** Accepted distance between piece and hole, as a share of the piece's sliding range. */
    private static final float TOLERANCE = 0.03f;

    private final PuzzleView puzzle;
    private final SeekBar slider;
    private final Random random = new Random();
    private CaptchaListener listener;
    private int failCount;
    private long startTime;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        puzzle = new PuzzleView(context);
        slider = new SeekBar(context);
        slider.setMax(SLIDER_MAX);
        addView(puzzle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                puzzle.setPieceFraction(progress / (float) SLIDER_MAX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check();
            }
        });
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    /** Shows the drawable resource as the picture, with a new hole, and puts the slider back. */
    public void setBitmap(int resId) {
        puzzle.setPicture(getContext().getResources().getDrawable(resId));
        puzzle.holeX = 0.3f + random.nextFloat() * 0.7f;
        puzzle.holeY = random.nextFloat();
        slider.setProgress(0);
        puzzle.setPieceFraction(0);
    }

    private void check() {
        if (listener == null) {
            return;
        }
        if (Math.abs(puzzle.pieceX - puzzle.holeX) <= TOLERANCE) {
            listener.onAccess(System.currentTimeMillis() - startTime);
        } else {
            // This stub keeps counting failures and lets the user retry without limit; the
            // library's listener also has onMaxFailed, which it calls once the failures reach a
            // set maximum.
            failCount++;
            slider.setProgress(0);
            listener.onFailed(failCount);
        }
    }

    private static class PuzzleView extends View {
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Drawable picture;
        private Bitmap rendered;
        /** Positions of hole and piece as shares (0..1) of the room the block has across / down the picture. */
        float holeX;
        float holeY;
        float pieceX;

        PuzzleView(Context context) {
            super(context);
            holePaint.setColor(0x99000000);
            edgePaint.setStyle(Paint.Style.STROKE);
            edgePaint.setColor(Color.WHITE);
            edgePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        void setPicture(Drawable drawable) {
            picture = drawable;
            rendered = null;
            requestLayout();
            invalidate();
        }

        void setPieceFraction(float fraction) {
            pieceX = fraction;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width / 2;
            if (picture != null && picture.getIntrinsicWidth() > 0 && picture.getIntrinsicHeight() > 0) {
                height = width * picture.getIntrinsicHeight() / picture.getIntrinsicWidth();
            }
            setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (picture == null || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            if (rendered == null || rendered.getWidth() != getWidth() || rendered.getHeight() != getHeight()) {
                rendered = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(rendered);
                picture.setBounds(0, 0, getWidth(), getHeight());
                picture.draw(c);
            }
            int block = (int) (Math.min(getWidth(), getHeight()) * 0.25f);
            int holeLeft = (int) (holeX * (getWidth() - block));
            int top = (int) (holeY * (getHeight() - block));
            Rect hole = new Rect(holeLeft, top, holeLeft + block, top + block);
            int pieceLeft = (int) (pieceX * (getWidth() - block));
            Rect piece = new Rect(pieceLeft, top, pieceLeft + block, top + block);
            canvas.drawBitmap(rendered, 0, 0, null);
            canvas.drawRect(hole, holePaint);
            canvas.drawBitmap(rendered, hole, piece, null);
            canvas.drawRect(piece, edgePaint);
        }
    }
}
