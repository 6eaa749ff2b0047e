/*
 * FrameLayout that hosts a floating ad engine view loaded from adUrl with a "floating/" segment
 * appended. The constructor builds the URL, starts the view as GONE and loads at once. Unlike the
 * close view, this view is attached to parentView only when the engine reports ready. At that
 * point onAdReady reads ad_width, ad_height, ad_x and ad_y from the engine config and, on the main
 * thread, adds this view with that size and offset. show then makes it visible and releases the
 * engine.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

import unnamed.AdViewListener;

public class FloatingAdView extends FrameLayout {
	protected View adView = null;
	protected String adUrl = null;
	protected Context context  = null;

	protected AdEngine adEngine;
	protected AdViewListener adListener = new AdViewListener() {
		@Override
		public void onAdReady() {
			try
			{
				//获取广告的参数
				final int width = (int)adEngine.getConfig().getNumber("ad_width");
				final int height = (int)adEngine.getConfig().getNumber("ad_height");
				final int x = (int)adEngine.getConfig().getNumber("ad_x");
				final int y = (int)adEngine.getConfig().getNumber("ad_y");

				// Posting to the main looper makes the attach run on the main thread, whichever
				// thread delivers onAdReady.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						try
						{
							// Checking for a parent first means repeated ready callbacks attach
							// the view only once, at the ad's width and height.
							if(getParent() == null)
							{
								FrameLayout.LayoutParams layout = new LayoutParams(width, height);
								((ViewGroup)parentView).addView(FloatingAdView.this, layout);
								// The position is applied as a translation from the parent's
								// top-left corner, so ad_x 40 and ad_y 100 shift the view 40 px
								// right and 100 px down.
								setTranslationX(x);
								setTranslationY(y);
							}
						}
						catch(Exception e)
						{
							e.printStackTrace();
						}
					}
				});
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onAdEvent(String evtType, int pkgId, String args) {

		}

		@Override
		public void onViewShown(View view, Map item) {

		}

		@Override
		public void onEventStart(String evtId, int position, int duration, int totalEvent, Map eventValueMap) {

		}

		@Override
		public void onEventEnd(String evtId, int position, int duration, int totalEvent, Map eventValueMap) {

		}

		@Override
		public void onTouch(MotionEvent evt, int actionType, int position) {

		}

		@Override
		public void onTouchMove(MotionEvent evt, int actionType, int position) {

		}

		@Override
		public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		}

		@Override
		public void onClose() {

		}

		@Override
		public void onActionWithArgs(String actionName, int position, int duration, int totalEvents, Map actionValueMap) {

		}

		@Override
		public void onMessage(String msg) {

		}

		@Override
		public void onActionWithMap(String actionName, int position, int totalEvents, Map specActionValueMap) {

		}
	};
	private View parentView;

	public FloatingAdView(Context context, View parentView, String adUrl)
	{
		super(context);
		this.context = context;
		try
		{
			// Same join as the close view: both "base" and "base/" become "base/floating/", and a
			// null adUrl throws and is caught.
			if(!adUrl.endsWith("/"))
			{
				this.adUrl = adUrl + "/floating/";
			}
			else
			{
				this.adUrl = adUrl + "floating/";
			}

			this.parentView = parentView;
			FrameLayout.LayoutParams   layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			setLayoutParams(layoutParams);
			// Stays GONE until show(), even after onAdReady has attached it to parentView.
			setVisibility(View.GONE);
			reload();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if(adView != null)
		{
			// The engine view is pinned to the top-left corner at its measured size.
			adView.layout(0, 0, adView.getMeasuredWidth(), adView.getMeasuredHeight());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		try
		{
			if(adView != null)
			{
				// The ad view and each of its direct children are measured with this view's specs,
				// and any exception is printed and ignored.
				adView.measure(widthMeasureSpec, heightMeasureSpec);
				ViewGroup grp = (ViewGroup)adView;
				for(int i = 0; i < grp.getChildCount(); i++)
				{
					View v = grp.getChildAt(i);
					v.measure(widthMeasureSpec, heightMeasureSpec);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Loads through the same engine on every call, but unlike CloseAdView it never attaches this
	 * view to parentView, which is left to onAdReady.
	 */
	public synchronized void loadAd()
	{
		try
		{
			if (adEngine == null) {
				adEngine = new AdEngine(context, 1, 0, 0);
			}
			adView = (View)adEngine.loadView(adUrl, adListener);
			if(adView != null && adView.getParent() == null)
			{
				addView(adView);
				invalidate();
			}
		}
		catch(Throwable e)
		{
			e.printStackTrace();
		}
	}

	public void reload()
	{
		loadAd();
	}


	public synchronized void release()
	{
		// Does nothing if no load ever created the engine.
		if(adEngine == null)
			return;
		adEngine.release();
	}

	/**
	 * Makes the view, already attached by onAdReady, visible and then releases the engine.
	 */
	public void show() {
		setVisibility(VISIBLE);
		release();
	}
}
