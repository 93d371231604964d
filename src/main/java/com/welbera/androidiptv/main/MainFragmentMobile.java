/*
 * Adds swipe handling to the main screen: onCreate builds a GestureDetector with
 * SwipeGestureListener, and onViewCreated routes touches on the root, content panel and side panel
 * to it through onTouch. A horizontal fling to the right calls showOptions, one to the left calls
 * hideOptions, and vertical flings are only logged. onCreate must run before any touch, since
 * onTouch throws while gestureDetector is unset.
 */
package com.welbera.androidiptv.main;

import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import bindings.MainBinding;

import app.main.MainFragment;

import app.ui.listeners.CheckedChangeListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class MainFragmentMobile extends MainFragment implements View.OnTouchListener {
	public static final int DEFAULT_VALUE;
	public GestureDetector gestureDetector;
	/**
	 * Minimum distance in pixels and minimum fling speed in pixels per second; both must be
	 * strictly exceeded on the dominant axis for a fling to count as a swipe.
	 */
	public final int swipeThreshold = 30;
	public final int velocityThreshold = 30;
	
	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.gestureDetector = new GestureDetector(this.requireContext(), new MainFragmentMobile.SwipeGestureListener());
	}
	
	@Override
	public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		MainBinding mainBinding = this.getBinding3();
		mainBinding.root.setOnTouchListener(this);
		mainBinding.contentPanel.setOnTouchListener(this);
		mainBinding.sidePanel.setOnTouchListener(this);

		CompoundButton optionsToggle = mainBinding.optionsToggle;

		// The binding may have no options toggle; the listener is attached only when it exists.
		if (optionsToggle != null) {
			optionsToggle.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
		}
	}
	
	@Override
	public final boolean onTouch(@Nullable View view, @NotNull MotionEvent event) {
		Intrinsics.checkNotNullParameter(event, "event");
		GestureDetector detector = this.gestureDetector;
		if (detector == null) {
			Intrinsics.throwUninitializedPropertyAccessException("gestureDetector");
			throw null;
		}
		return detector.onTouchEvent(event);
	}
	
	static {
		DEFAULT_VALUE = 0;
	}
	
	public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public final boolean onFling(@NotNull MotionEvent e1, @NotNull MotionEvent e2, float velocityX, float velocityY) {
			Intrinsics.checkNotNullParameter(e1, "e1");
			Intrinsics.checkNotNullParameter(e2, "e2");
			
			try {
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				// The larger axis decides the direction: with diffX 80 and diffY 20 the fling is
				// horizontal, and since 80 exceeds 30, a velocityX above 30 with positive diffX
				// shows the options.
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (Math.abs(diffX) > swipeThreshold && Math.abs(velocityX) > velocityThreshold) {
						Log.d("Swipe", "swipe left or right");
						if (diffX > 0.0F) {
							showOptions();
							return true;//onSwipeRight
						} else {
							//onSwipeLeft
							hideOptions();
							return true;
						}
					}
					
				} else if (Math.abs(diffY) > swipeThreshold && Math.abs(velocityY) > velocityThreshold) {
					if (diffY > 0.0F) {
						Log.d("Swipe", "onSwipeBottom()");
						//onSwipeBottom
						return true;
					} else {
						//on swipeTop
						Log.d("Swipe", "onSwipeTop()");
						return true;
					}
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
			
			// Flings under either threshold, or ones that throw, return false and are not
			// consumed.
			return false;
		}
		
		/**
		 * Returning true on down keeps the gesture with the detector, so later move and fling
		 * events still reach onFling.
		 */
		@Override
		public final boolean onDown(@NotNull MotionEvent e) {
			Intrinsics.checkNotNullParameter(e, "e");
			return true;
		}
	}
}
