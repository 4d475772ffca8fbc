package welbelio.harmonypractice;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MyUtil {
	/**
	 * The ad service's test banner unit.
	 */
	public static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/6300978111";
	
	/**
	 * While true, ad requests name the test devices: the emulator and testDeviceId.
	 */
	public static final boolean TESTING = true;
	
	/**
	 * The hashed id of the developer's own phone, which the ad service logs; none is set here.
	 */
	public static final String testDeviceId = "00000000000000000000000000000000";
	
	/**
	 * A random int in [start, end - 1]: (1, 3) gives 1 or 2.
	 */
	public static int getRandomInt(int start, int end) {
		return (int)(Math.random() * (end - start)) + start;
	}
	
	/**
	 * Adds a banner AdView to adLayout and loads a request into it.
	 */
	public static void showAd(Activity activity, LinearLayout adLayout) {
		AdView adView = new AdView(activity);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		adLayout.addView(adView);
		if (TESTING) {
			AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").addTestDevice(testDeviceId).build();
			adView.loadAd(adRequest);
		} else {
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
	}
}
