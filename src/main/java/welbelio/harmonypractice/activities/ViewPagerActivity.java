/*
 * Shows a paged text lesson passed in as the serializable "content" extra. Titles and colors come
 * from the PagerContent, and each page becomes a centered, scrollable text view that the inner
 * adapter builds on demand. Back and forward buttons step the ViewPager one page, and the
 * page-change listener keeps the "current/total" counter in step. pagerContent is the single data
 * source read by onCreate, the buttons, the listener and the adapter.
 */
package welbelio.harmonypractice.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import welbelio.harmonypractice.MyUtil;
import welbelio.harmonypractice.R;
import welbelio.harmonypractice.model.PagerContent;
import welbelio.harmonypractice.model.PagerPage;

public class ViewPagerActivity extends FragmentActivity {
	ViewPager mPager;
	PagerContent pagerContent;
	TextView tvd;
	private AdView adView;
	LinearLayout adLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.view_pager_activity);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		
		
		// The adapter, the buttons and the counter all read this object, so it must be set before
		// the adapter is attached below.
		pagerContent = (PagerContent) getIntent().getSerializableExtra("content");
		RelativeLayout rr = (RelativeLayout)findViewById(R.id.rr);
		rr.setBackgroundColor(pagerContent.getTitleBackColor());
		
		TextView tvb = (TextView)findViewById(R.id.bigTitle);
		tvb.setText(pagerContent.getBigTitle());
		tvb.setTextColor(pagerContent.getTitleTextColor());
		
		
		TextView tvs = (TextView)findViewById(R.id.smallTitle);
		tvs.setText(pagerContent.getSmallTitle());
		tvs.setTextColor(pagerContent.getTitleTextColor());
		
		tvd = (TextView)findViewById(R.id.pageDisplay);
		// Page indexes are zero-based, so the counter shows index + 1, and the first page starts
		// at 1.
		tvd.setText("1/" + pagerContent.getSize());
		
		mPager = (ViewPager) findViewById(R.id.pager);
		PagerAdapterClass  adapter =  new PagerAdapterClass(getApplicationContext()); 
		mPager.setAdapter(adapter);
		
		ImageButton backbtn = (ImageButton)findViewById(R.id.backbtn);
		backbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int cr = mPager.getCurrentItem();
				// Stays put on the first page instead of moving to index -1.
				if (cr > 0) {
					mPager.setCurrentItem(cr - 1);					
				}				
			}
		});
		
		
		ImageButton gobtn = (ImageButton)findViewById(R.id.gobtn);
		gobtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int cr = mPager.getCurrentItem();
				if (cr < pagerContent.getSize()) {
					mPager.setCurrentItem(cr + 1);					
				}				
			}
		});
		
		
		mPager.setOnPageChangeListener(new OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// For example, moving to index 2 of 5 pages shows "3/5".
				tvd.setText((mPager.getCurrentItem() + 1) + "/" + pagerContent.getSize());
				
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageScrollStateChanged(int state) {}
		});
		
		
		
		
		MyUtil.showAd(this, (LinearLayout)findViewById(R.id.adSpace));
	}

	
	/**
	 * Builds one page: a background layout holding a scroll view with centered text, so long
	 * content scrolls instead of being cut off. The scroll view fills the width, wraps its height
	 * and is centered with a 5-pixel margin on each side.
	 */
	private RelativeLayout createRelativeLayout(String text, int fontSize, int fontColor, int backgroundColor) {
		RelativeLayout r = new RelativeLayout(ViewPagerActivity.this);
		RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);		
		params.setMargins(5, 5, 5, 5);
		
		r.setBackgroundColor(backgroundColor);
		
		ScrollView sv = new ScrollView(ViewPagerActivity.this);
		TextView tv = new TextView(ViewPagerActivity.this);
		tv.setTextColor(fontColor);
		// With a single argument, setTextSize treats the value as scaled pixels.
		tv.setTextSize(fontSize);
		tv.setGravity(Gravity.CENTER);
		tv.setText(text);
		sv.addView(tv);
		
		r.addView(sv, params);
		return r;
	}
	
	/**
	 * Creates a smart banner, puts it in adSpace and loads it, adding test devices to the request
	 * when MyUtil.TESTING is set.
	 */
	private void showAd() {
		// Create the AdView in code and load a request.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(MyUtil.AD_UNIT_ID);
		adLayout = (LinearLayout)findViewById(R.id.adSpace);
		adLayout.addView(adView);
		
		if (MyUtil.TESTING) {
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice(MyUtil.testDeviceId).build();
			adView.loadAd(adRequest);
		} else {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
	}
	
	
	
	/**
	 * Supplies pages straight from pagerContent, creating each view when the ViewPager asks for it
	 * and removing it when the ViewPager destroys that page.
	 */
	private class  PagerAdapterClass  extends PagerAdapter  {
	
		public  PagerAdapterClass(Context context) {
		}
		
		@Override
		public  int getCount() {
			return pagerContent.getSize();
		}
		
		@Override
		public  Object instantiateItem(View pager, int position) {
			PagerPage page = pagerContent.getPage(position);
			// The returned view doubles as the page key, which is why isViewFromObject compares by
			// identity and destroyItem removes the key itself.
			RelativeLayout r = createRelativeLayout(page.getContent(), page.getTextSize(), page.getTextColor(), page.getBackColor());
			
			((ViewPager) pager).addView(r, 0);
			return  r;
		}

		@Override
		public  void destroyItem(View pager, int position, Object view) {
			((ViewPager) pager).removeView((View) view);
		}
		
		
		@Override
		public  boolean isViewFromObject(View view, Object object) {
			return  view == object;
		}
		
		
		@Override 
		public  void finishUpdate(View  view) {}
		@Override 
		public  void restoreState(Parcelable  p, ClassLoader c) {}
		/**
		 * Returning null means the adapter saves no state of its own, and restoreState ignores
		 * anything passed back.
		 */
		@Override 
		public  Parcelable saveState() {   return  null;   }
		@Override 
		public  void startUpdate(View  view) {}
		
	}
}
