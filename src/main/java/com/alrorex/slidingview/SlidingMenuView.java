package com.alrorex.slidingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Holds the left menu (first child) and the body (second child). Screen 1 shows the body across
 * the whole view; screen 0 slides the body right by the menu's width so the menu shows at the left.
 */
public class SlidingMenuView extends ViewGroup {
	/** Called when the scroll started by closeMenu_1 has ended. */
	public interface CloseAnimation {
		void closeMenuAnimation();
	}

	/** The menu's width plus the body's width. */
	public int totalWidth;
	private int currentScreen = 1;
	private final Scroller scroller;
	private CloseAnimation closeAnimation;
	private CloseAnimation onScrollEnd;

	/** Moves one frame of the running scroll, and calls onScrollEnd once it has ended. */
	private final Runnable scrollStep = new Runnable() {
		public void run() {
			if (!scroller.computeScrollOffset()) {
				return;
			}
			scrollTo(scroller.getCurrX(), 0);
			if (!scroller.isFinished()) {
				postDelayed(this, 16);
			} else if (onScrollEnd != null) {
				CloseAnimation end = onScrollEnd;
				onScrollEnd = null;
				end.closeMenuAnimation();
			}
		}
	};

	public SlidingMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		totalWidth = getChildAt(0).getMeasuredWidth() + getChildAt(1).getMeasuredWidth();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View menu = getChildAt(0);
		menu.layout(-menu.getMeasuredWidth(), 0, 0, b - t);
		getChildAt(1).layout(0, 0, r - l, b - t);
	}

	public int getCurrentScreen() {
		return currentScreen;
	}

	public void setCloseAnimation(CloseAnimation closeAnimation) {
		this.closeAnimation = closeAnimation;
	}

	public void snapToScreen(int whichScreen) {
		currentScreen = whichScreen;
		scrollSmoothly(whichScreen == 0 ? -getChildAt(0).getWidth() : 0, null);
	}

	/** First step of closing: slides to width - (totalWidth - width), then calls the CloseAnimation. */
	public void closeMenu_1(int whichScreen) {
		currentScreen = whichScreen;
		scrollSmoothly(-(getWidth() - (totalWidth - getWidth())), closeAnimation);
	}

	/** Second step of closing: slides on to the given screen. */
	public void closeMenu_2(int whichScreen) {
		snapToScreen(whichScreen);
	}

	private void scrollSmoothly(int x, CloseAnimation end) {
		removeCallbacks(scrollStep);
		scroller.forceFinished(true);
		onScrollEnd = end;
		scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
		post(scrollStep);
	}
}
