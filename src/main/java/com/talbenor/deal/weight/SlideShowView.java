/*
 * An image carousel. setImages stores the URLs, inflates the layout and builds one clickable page
 * per URL. Two URLs are doubled to four pages, and a single URL goes into a plain ImageView with
 * no pager. The ViewPager uses an adapter with Integer.MAX_VALUE items mapped back by modulo, and
 * its scroller is swapped by reflection for a ScaledScroller. Handler message 0 advances the pager
 * by one item, while scroll-state changes, pause and detaching start or cancel that message. The
 * handler exists only after setImages, so startAutoPlay, pause and scheduleNextSwitch need
 * setImages first.
 */
package com.talbenor.deal.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talbenor.deal.R;
import com.talbenor.deal.callback.ScaledScroller;
import com.talbenor.deal.utils.ImageLoader;
import com.talbenor.deal.utils.DisplayUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：轮播图
 */
public class SlideShowView extends FrameLayout {

	/**
	 * setImages starts auto play only while this is true, so it must be set before that call.
	 */
	public boolean autoPlay = true;
	/**
	 * Holds the raw pager item when the handler advances, and the URL index (item modulo URL
	 * count) when a page is selected.
	 */
	private int currentPosition = 0;
	private boolean hideDot = false;
	private ScaledScroller scroller = null;
	private double scrollSpeed = 1.0D;
	private double scrollRate = 1.0D;
	private OnSelectedListener listener;
	/**
	 * Delay the handler uses to reschedule itself after an advance; the first advance uses the
	 * 4000 ms from startAutoPlay.
	 */
	private long intervalMillis = 1500L;
	private ImageView singleImage;
	private Context context;

	public SlideShowView(Context context) {
		this(context, null);
		this.context = context;
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		this.context = context;
	}

	public SlideShowView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	/**
	 * The dot is an 8dp square with raw 5 px margins; the value passed as rightMargin becomes its
	 * bottom margin.
	 */
	private View createDot(int resid, int rightMargin) {
		View dot = new View(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				DisplayUtils.dpToPx(context, 8.0F),
				DisplayUtils.dpToPx(context, 8.0F));
		params.setMargins(5, 5, 5, rightMargin);
		dot.setLayoutParams(params);
		dot.setBackgroundResource(resid);
		return dot;
	}

	private void inflateViews(Context context, int rightMargin) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View inflate = inflater.inflate(R.layout.layout_shuffling_figure,
				this, true);
		dotLayout = ((LinearLayout) inflate.findViewById(R.id.ll_dot));
		if ((this.imageUrls != null) && (this.imageUrls.size() > 0)) {
			// Four views mean the three pages the pager holds around the current one never need
			// the same view twice, while the tags stay 0 and 1.
			if (this.imageUrls.size() == 2) {
				addImagePage(0);
				addImagePage(1);
				addImagePage(0);
				addImagePage(1);
			} else if (this.imageUrls.size() == 1) {
				// A single URL gets no pager and no pages, and a click reports index 0.
				singleImage = (ImageView) inflate.findViewById(R.id.image);

				ImageLoader.load(this.context, this.imageUrls.get(0),
						singleImage);
				singleImage.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onItemSelected(0);
						}
					}
				});
			} else {
				for (int i = 0; i < this.imageUrls.size(); i++) {
					addImagePage(i);
				}
			}

			if (this.imageUrls.size() != 1) {
				viewPager = (ViewPager) findViewById(R.id.viewPager);
				viewPager.setFocusable(true);
				viewPager.setAdapter(new LoopPagerAdapter());
				viewPager.addOnPageChangeListener(new PageChangeListener());
				// Starting at 100 times the count leaves room to swipe backward and lands on the
				// first image: with 3 URLs, item 300 and 300 % 3 = 0.
				viewPager.setCurrentItem(100 * this.imageUrls.size());
			}

			updateDots(rightMargin);
		}
	}

	/**
	 * 初始化自动轮播的 Handler 和滚动器
	 */
	private void initHandler() {
		handler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				switch (msg.what) {
				case 0:
					// A single URL leaves pageViews empty, so auto-play does nothing.
					if ((pageViews == null) || (pageViews.size() <= 1)) {
						return;
					}
					if (scroller != null) {
						// scrollRate is applied last, so it is the factor in effect.
						scroller.setScaleFactor(scrollSpeed);
						scroller.setScaleFactor(scrollRate);
					}
					if (imageUrls.size() != 1) {
						currentPosition = viewPager.getCurrentItem() + 1;
						viewPager.setCurrentItem(currentPosition);
					}

					scheduleNextSwitch(intervalMillis);
				}
			}
		};

		// The pager's private mScroller is replaced by a ScaledScroller built on the pager's
		// static sInterpolator. Any failure is printed and the default scroller stays.
		if ((this.imageUrls != null) && (this.imageUrls.size() != 1)) {
			try {
				Field mScroller = ViewPager.class.getDeclaredField("mScroller");
				mScroller.setAccessible(true);
				Field sInterpolator = ViewPager.class
						.getDeclaredField("sInterpolator");
				sInterpolator.setAccessible(true);
				scroller = new ScaledScroller(getContext(),
						(Interpolator) sInterpolator.get(null));
				mScroller.set(viewPager, scroller);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void addImagePage(int position) {
		LinearLayout viewLayout = new LinearLayout(context);
		ImageView imageView = new ImageView(context);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		viewLayout.addView(imageView);
		ImageLoader.load(context, imageUrls.get(position), imageView);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The tag holds the URL index, which the click handler reads back and reports.
		viewLayout.setTag(position);
		viewLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int pos = (Integer) v.getTag();
				if (listener != null) {
					listener.onItemSelected(pos);
				}
			}
		});
		pageViews.add(viewLayout);
	}

	private List<LinearLayout> pageViews;
	private ArrayList<String> imageUrls;
	private LinearLayout dotLayout;
	private ViewPager viewPager;
	private Handler handler;

	private void updateDots(int rightMargin) {
		if ((this.imageUrls == null) || (this.imageUrls.size() == 0)) {
			return;
		}

		dotLayout.removeAllViews();

		for (int i = 0; i < this.imageUrls.size(); i++) {
			if (i == 0) {
				dotLayout.addView(createDot(R.drawable.page_indicator_select,
						rightMargin));
			} else {
				dotLayout.addView(createDot(R.drawable.page_indicator_unselect,
						rightMargin));
			}
		}
	}

	/**
	 * Removing before posting keeps at most one advance pending.
	 */
	private void resetTimer(int interval) {
		this.handler.removeMessages(0);
		this.handler.sendEmptyMessageDelayed(0, interval);
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		public void onPageScrollStateChanged(int state) {
			switch (state) {
			// An advance settles and pause drops the pending message the handler just posted. Idle
			// then posts a new one, so the next advance fires 4000 ms after idle.
			case ViewPager.SCROLL_STATE_IDLE:
				startAutoPlay(4000);
				break;
			case ViewPager.SCROLL_STATE_SETTLING:
				pause();
				break;
			default:
				break;
			}
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		public void onPageSelected(int position) {
			// For example, item 301 with 3 URLs gives 1.
			currentPosition = (position % imageUrls.size());
			setImageBackground(position % imageUrls.size());
		}
	}

	/**
	 * Reloads the image of the page view at this URL index and highlights only the matching dot.
	 */
	private void setImageBackground(int position) {
		if ((pageViews != null) && (this.pageViews.size() > 0)) {
			String imgStr = imageUrls.get(position);
			ImageView imageView = (ImageView) this.pageViews
					.get(position).getChildAt(0);
			ImageLoader.load(context, imgStr, imageView);
		}
		int count = this.dotLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			if (position == i) {
				this.dotLayout.getChildAt(i).setBackgroundResource(
						R.drawable.page_indicator_select);
			} else
				this.dotLayout.getChildAt(i).setBackgroundResource(
						R.drawable.page_indicator_unselect);
		}
	}

	private class LoopPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// The item count is effectively endless, and instantiateItem maps each position back
			// to a page view by modulo.
			return Integer.MAX_VALUE;
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Pages are never removed from the pager, so instantiateItem can be handed a view that is
		 * already attached.
		 */
		public void destroyItem(View view, int position, Object obj) {
		}

		public void finishUpdate(View container) {
		}

		public Object instantiateItem(ViewGroup viewGroup, int position) {
			Object item = null;
			if (imageUrls.size() != 1) {
				try {
					// addView throws if the view already has a parent; that case is caught and the
					// same view is returned.
					viewGroup.addView(
							pageViews.get(position % pageViews.size()), 0);
				} catch (Exception ignored) {
					// 页面已有父布局时忽略
				}
				item = pageViews.get(position % pageViews.size());
			} else {
				item = pageViews.get(0);
			}
			return item;
		}

		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		/**
		 * Returning null means the adapter saves no state across restores.
		 */
		public Parcelable saveState() {
			return null;
		}

		public void startUpdate(View container) {
		}
	}

	/**
	 * 继续自动滚屏
	 */
	public void startAutoPlay(int interval) {
		autoPlay = true;
		resetTimer(interval);
	}

	/**
	 * 停止自动滚屏
	 */
	public void pause() {
		autoPlay = false;
		this.handler.removeMessages(0);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// 页面关闭后停止自动滚屏
		if (handler != null) {
			pause();
		}
	}

	public void scheduleNextSwitch(long intervalMillis) {
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, intervalMillis);
	}

	public interface OnSelectedListener {
		public void onItemSelected(int position);
	}

	/**
	 * Cancels any pending advance and rebuilds everything. inflateViews runs before initHandler
	 * because the scroller swap needs viewPager. new Handler() binds to the calling thread's
	 * Looper.
	 */
	public void setImages(Context context, ArrayList<String> imgUrlList,
			int rightMargin) {
		if (handler != null) {
			handler.removeMessages(0);
		}
		removeAllViews();
		imageUrls = imgUrlList;
		pageViews = new ArrayList<LinearLayout>();
		inflateViews(context, rightMargin);
		initHandler();
		if (autoPlay) {
			this.startAutoPlay(4000);
		}
	}

	public void setHideDot(boolean hideDot) {
		this.hideDot = hideDot;
	}

	/**
	 * A null listener makes page and image clicks do nothing.
	 */
	public void setOnSelectedListner(OnSelectedListener listener) {
		this.listener = listener;
	}
}
