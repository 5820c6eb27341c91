package com.elnovan.smartmath;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the side menu and the screen's content. Opening the menu shows it at the left and slides
 * the content right by the menu's width; closing reverses that.
 */
public class AnimationLayout extends FrameLayout {

	public interface Listener {
		/**
		 * The content was touched while the side menu was open.
		 */
		void onContentTouchedWhenOpening();
	}

	private View sidebar;
	private View content;
	private Listener listener;
	private boolean opened;

	public AnimationLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		sidebar = findViewById(R.id.animation_layout_sidebar);
		content = findViewById(R.id.animation_layout_content);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	public boolean isOpening() {
		return opened;
	}

	public void openSidebar() {
		opened = true;
		sidebar.setVisibility(View.VISIBLE);
		content.setTranslationX(sidebar.getLayoutParams().width);
	}

	public void closeSidebar() {
		opened = false;
		sidebar.setVisibility(View.GONE);
		content.setTranslationX(0);
	}

	public void toggleSidebar() {
		if (opened) {
			closeSidebar();
		} else {
			openSidebar();
		}
	}

	/**
	 * While the menu is open, a touch on the content goes to the listener instead of the content.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (opened && ev.getAction() == MotionEvent.ACTION_DOWN && ev.getX() >= sidebar.getWidth()) {
			listener.onContentTouchedWhenOpening();
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
