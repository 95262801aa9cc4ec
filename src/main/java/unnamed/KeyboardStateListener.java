/*
 * Detects the soft keyboard by listening to each global layout of an activity's decor view. Every
 * static register or setListener overload builds an instance whose private Callback adapts the
 * shared check to one of four listener interfaces. check compares the gap below the visible frame
 * with a quarter of the decor view's height and calls back only when the shown or hidden state
 * flips. The layout listener holds the new instance, so the overloads do not keep it themselves.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard opening and closing: after each layout it
 * compares the visible part of the window with the root view's height, and a gap of more than a
 * quarter of that height counts as the keyboard (the gap is passed on as its height). Listeners
 * hear only changes. register and setListener are the same; the four listener interfaces are one
 * idea under four spellings.
 */
public class KeyboardStateListener {

    /**
     * On show, the height is the measured gap in pixels; on hide it is always 0. The same holds
     * for all four interfaces.
     */
    public interface KeyboardListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    public interface KeyboardStateCallback {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    public interface OnKeyboardStateChangeListener {
        void keyboardShow(int keyboardHeight);

        void keyboardHide(int keyboardHeight);
    }

    private final View rootView;
    /**
     * The last state reported, starting false. A keyboard already open at the first layout is
     * therefore reported as a show.
     */
    private boolean shown;
    private final Callback callback;

    private interface Callback {
        void changed(boolean shown, int height);
    }

    private KeyboardStateListener(Activity activity, Callback callback) {
        // The decor view spans the whole window, so its height is the reference for the visible
        // frame.
        this.rootView = activity.getWindow().getDecorView();
        this.callback = callback;
        // Fires after every layout pass, including the resize the keyboard causes.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                check();
            }
        });
    }

    private void check() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getHeight();
        // For example, with a root 1920 px tall and a visible bottom of 1100, the gap is 820,
        // which is more than 480, so the keyboard counts as shown with height 820. A small gap,
        // such as one left by a navigation bar, stays under the quarter and counts as hidden.
        int gap = rootHeight - visible.bottom;
        // rootHeight > 0 keeps a view that hasn't been laid out yet from counting as
        // keyboard-open.
        boolean nowShown = rootHeight > 0 && gap > rootHeight / 4;
        // Only changes are passed on, so repeated layouts with the keyboard open don't repeat the
        // show call.
        if (nowShown != shown) {
            shown = nowShown;
            callback.changed(nowShown, nowShown ? gap : 0);
        }
    }

    public static void register(Activity activity, final KeyboardListener listener) {
        new KeyboardStateListener(activity, new Callback() {
            @Override
            public void changed(boolean shown, int height) {
                if (shown) {
                    listener.onKeyboardShow(height);
                } else {
                    listener.onKeyboardHide(height);
                }
            }
        });
    }

    /**
     * Chosen by overload resolution for an OnKeyboardChangeListener, and identical to the matching
     * setListener.
     */
    public static void register(Activity activity, OnKeyboardChangeListener listener) {
        setListener(activity, listener);
    }

    public static void setListener(Activity activity, final OnKeyboardChangeListener listener) {
        new KeyboardStateListener(activity, new Callback() {
            @Override
            public void changed(boolean shown, int height) {
                if (shown) {
                    listener.onKeyboardShow(height);
                } else {
                    listener.onKeyboardHide(height);
                }
            }
        });
    }

    public static void setListener(Activity activity, final KeyboardStateCallback listener) {
        new KeyboardStateListener(activity, new Callback() {
            @Override
            public void changed(boolean shown, int height) {
                if (shown) {
                    listener.onKeyboardShown(height);
                } else {
                    listener.onKeyboardHidden(height);
                }
            }
        });
    }

    public static void setListener(Activity activity, final OnKeyboardStateChangeListener listener) {
        new KeyboardStateListener(activity, new Callback() {
            @Override
            public void changed(boolean shown, int height) {
                if (shown) {
                    listener.keyboardShow(height);
                } else {
                    listener.keyboardHide(height);
                }
            }
        });
    }
}
