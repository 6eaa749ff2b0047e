/*
 * Full-size FrameLayout that loads an ad engine view from adUrl with a "close/" segment appended,
 * adds that view as its child and attaches itself to parentView. The constructor builds the URL
 * and calls reload, which runs loadAd, and the engine is created once and reused. The listener
 * reacts only to the "anim_end" event, running the runnable set through setAnimEndRunable. release
 * and destroy free the engine.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

import unnamed.AdViewListener;

//关闭按钮
public class CloseAdView extends FrameLayout {
	protected View adView = null;
	protected String adUrl = null;
	protected Context context  = null;
	
	protected AdEngine adEngine;
	/**
	 * Handed to the engine on each loadView, and every callback except onAdEvent is empty.
	 */
	protected AdViewListener adListener = new AdViewListener() {
		@Override
		public void onAdReady() {

		}

		@Override
		public void onAdEvent(String evtType, int pkgId, String args) {
			if(evtType != null && evtType.equals("anim_end"))
			{
				// The runnable is cleared after it runs, so each setAnimEndRunable call yields at
				// most one run however many "anim_end" events arrive.
				if(animEndRunnable != null)
				{
					animEndRunnable.run();
					animEndRunnable = null;
				}
			}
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

	public CloseAdView(Context context, View parentView, String adUrl)
	{
		super(context);
		this.context = context;
		try
		{
			// Normalizes the join, so that both "base" and "base/" become "base/close/". A null
			// adUrl throws here and is caught, which leaves the view with no ad and unattached.
			if(!adUrl.endsWith("/"))
			{
				this.adUrl = adUrl + "/close/";
			}
			else
			{
				this.adUrl = adUrl + "close/";
			}
			this.parentView = parentView;
			FrameLayout.LayoutParams   layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			setLayoutParams(layoutParams);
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
				// The ad view and each of its direct children are measured with this view's own
				// specs, and any exception, including from the ViewGroup cast, is printed and
				// ignored.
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


	private Runnable animEndRunnable;
	public void setAnimEndRunable(Runnable runnable)
	{
		this.animEndRunnable = runnable;
	}

	/**
	 * Each call loads the URL again on the same engine, and the engine view is added only while it
	 * has no parent. This view is then added to parentView, which is cast to ViewGroup.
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
			if(parentView != null)
				((ViewGroup)parentView).addView(this);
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
		// Does nothing if no load ever created the engine, and the adEngine field is not cleared
		// after release.
		if(adEngine == null)
			return;
		adEngine.release();
	}

	public void destroy()
	{
		release();
	}
}
