// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), not served by any registry.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayDeque;

/**
 * Hosts one content view with a header above it and a footer below it. Pulling the content down
 * past the header's height and letting go refreshes (calls the refresh listener); pulling it up
 * past the footer's height at the end of the content loads more (calls the load-more listener),
 * and so does scrolling a list to its end while auto load-more is on. finishRefresh and
 * finishLoadmore end the state and slide the content back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreator;
    private static DefaultRefreshFooterCreater sFooterCreator;

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;
    private static final int DEFAULT_THRESHOLD_DP = 60;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadMoreListener;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData = false;
    private int[] mPrimaryColors;

    private RefreshState mState = RefreshState.None;
    /** Offset of the content: above 0 it is pulled down (header shows), below 0 pulled up (footer shows). */
    private int mSpinner;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mDownY;
    private float mDragOriginY;
    private boolean mDragging;
    private int mDragDirection;

    private RecyclerView mWatchedList;
    private final RecyclerView.OnScrollListener mListEndWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkAutoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes go only to ViewGroup here, while the library's constructor reads its own
        // srl XML attributes, such as the enable flags and the primary colour, which this stub
        // ignores.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---------------------------------------------------------------- default header / footer

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creator) {
        sFooterCreator = creator;
    }

    // ---------------------------------------------------------------- listeners

    /** Registers the object as both the load-more and the refresh listener. */
    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        setOnLoadmoreListener(listener);
        setOnRefreshListener(listener);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadMoreListener = listener;
    }

    // ---------------------------------------------------------------- flags

    public void setEnableLoadmore(boolean enabled) {
        // This setter returns nothing here, while the library's setters return the layout so calls
        // can be chained.
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    /** Whether reaching the end of the list starts loading by itself. */
    public void setEnableAutoLoadmore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
    }

    public void setLoadmoreFinished(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
    }

    @Override
    public void setPrimaryColorIds(int... primaryColorIds) {
        int[] colors = new int[primaryColorIds.length];
        for (int i = 0; i < primaryColorIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorIds[i]);
        }
        mPrimaryColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
    }

    private boolean isLoadMoreEnabled() {
        return mManualLoadMore ? mEnableLoadMore : mLoadMoreListener != null;
    }

    // ---------------------------------------------------------------- finishing

    public void finishRefresh() {
        // In this stub finishRefresh() ends the refresh with no delay, while the library keeps the
        // refreshing state on screen for up to about one second from when refreshing began.
        finishRefresh(0);
    }

    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    finishTo(RefreshState.RefreshFinish);
                }
            }
        }, Math.max(0, delayed));
    }

    /**
     * Loading ends at once here and there is no delayed overload, unlike the library's
     * finishLoadmore, which also waits out a short minimum showing time.
     */
    public void finishLoadmore() {
        if (mState == RefreshState.Loading) {
            finishTo(RefreshState.LoadFinish);
        }
    }

    public void finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        setLoadmoreFinished(true);
    }

    // ---------------------------------------------------------------- state

    private void setState(RefreshState state) {
        if (mState == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(state);
        }
    }

    private boolean isBusy() {
        return mState == RefreshState.Refreshing || mState == RefreshState.Loading;
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight(), null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight(), null);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadmore(this);
        }
    }

    private void finishTo(RefreshState finished) {
        setState(finished);
        animateSpinner(0, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.None);
            }
        });
    }

    private void checkAutoLoadMore() {
        if (!mEnableAutoLoadMore || isBusy() || mDragging || !isLoadMoreEnabled() || mNoMoreData) {
            return;
        }
        View target = scrollTarget();
        if (target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    // ---------------------------------------------------------------- spinner

    private int headerHeight() {
        if (mHeader != null && mHeader.getView().getMeasuredHeight() > 0) {
            return mHeader.getView().getMeasuredHeight();
        }
        return defaultThreshold();
    }

    private int footerHeight() {
        if (mFooter != null && mFooter.getView().getMeasuredHeight() > 0) {
            return mFooter.getView().getMeasuredHeight();
        }
        return defaultThreshold();
    }

    private int defaultThreshold() {
        return (int) (DEFAULT_THRESHOLD_DP * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        if (mHeader != null) {
            mHeader.getView().setTranslationY(spinner);
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(spinner);
        }
    }

    private void animateSpinner(int target, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == target) {
            if (end != null) {
                end.run();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    // ---------------------------------------------------------------- touch

    /** The view whose scrolling decides whether the content is at its top or end. */
    private View scrollTarget() {
        if (mContent == null) {
            return null;
        }
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(mContent);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getVisibility() == VISIBLE && isScrollable(view)) {
                return view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return mContent;
    }

    private static boolean isScrollable(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView || view instanceof android.support.v4.view.ScrollingView;
    }

    private boolean canStartDrag(float dy) {
        if (isBusy() || mContent == null) {
            return false;
        }
        View target = scrollTarget();
        if (dy > mTouchSlop && mEnableRefresh && !target.canScrollVertically(-1)) {
            mDragDirection = 1;
            return true;
        }
        if (dy < -mTouchSlop && isLoadMoreEnabled() && !target.canScrollVertically(1)) {
            mDragDirection = -1;
            return true;
        }
        return false;
    }

    private void beginDrag(float y) {
        mDragging = true;
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mDragOriginY = y - mSpinner / DRAG_RATE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && canStartDrag(ev.getY() - mDownY)) {
                    beginDrag(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (canStartDrag(ev.getY() - mDownY)) {
                        beginDrag(ev.getY());
                    } else {
                        return true;
                    }
                }
                onDrag(ev.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void onDrag(float y) {
        // The pull follows the finger at a fixed half rate with no limit, whereas the library
        // damps the drag once it passes the header or footer height and caps it at a maximum drag
        // rate.
        int spinner = (int) ((y - mDragOriginY) * DRAG_RATE);
        if (mDragDirection > 0) {
            spinner = Math.max(0, spinner);
            moveSpinner(spinner);
            setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            spinner = Math.min(0, spinner);
            moveSpinner(spinner);
            setState(-spinner >= footerHeight() && !mNoMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(RefreshState.None);
            animateSpinner(0, null);
        }
    }

    // ---------------------------------------------------------------- children

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children that implement RefreshHeader or RefreshFooter become the header or footer
        // here, while the library also takes plain child views by their position around the
        // content and wraps them.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)
                && (mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no creator set there is no header or footer in this stub, and the thresholds fall
        // back to 60dp, whereas the library then builds its own default header and footer.
        if (mHeader == null && sHeaderCreator != null) {
            setHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (mFooter == null && sFooterCreator != null) {
            setFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
        View target = scrollTarget();
        if (target instanceof RecyclerView) {
            mWatchedList = (RecyclerView) target;
            mWatchedList.addOnScrollListener(mListEndWatcher);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mWatchedList != null) {
            mWatchedList.removeOnScrollListener(mListEndWatcher);
            mWatchedList = null;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    private void setHeader(RefreshHeader header) {
        mHeader = header;
        View view = header.getView();
        if (view.getParent() == null) {
            addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mPrimaryColors != null) {
            header.setPrimaryColors(mPrimaryColors);
        }
        header.onStateChanged(mState);
    }

    private void setFooter(RefreshFooter footer) {
        mFooter = footer;
        View view = footer.getView();
        if (view.getParent() == null) {
            addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mPrimaryColors != null) {
            footer.setPrimaryColors(mPrimaryColors);
        }
        footer.setNoMoreData(mNoMoreData);
        footer.onStateChanged(mState);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            width = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(resolveSize(Math.max(width + horizontalPadding, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height + verticalPadding, getSuggestedMinimumHeight()), heightMeasureSpec));
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, getMeasuredWidth() - horizontalPadding), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mContent && child.getVisibility() != GONE) {
                child.measure(innerWidth, unspecified);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContent) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, bottom, left + child.getMeasuredWidth(), bottom + child.getMeasuredHeight());
            } else {
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            }
        }
        moveSpinner(mSpinner);
    }

    /**
     * Children get plain MarginLayoutParams in this stub, so the library's own LayoutParams
     * attributes, such as a child's spinner style and background colour, are never read.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
