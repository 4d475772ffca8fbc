/*
 * Builds a three-page PagerContent with ContentCreator and passes it to ViewPagerActivity in a
 * "content" extra. It then checks the titles, their colours, the page counter and the back and
 * forward buttons under Robolectric. The counter shows the current page over the total, counting
 * from one, while mPager's current item counts from zero. A second test checks the banner in the
 * ad space.
 */
package welbelio.harmonypractice.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welbelio.harmonypractice.R;
import welbelio.harmonypractice.pageapi.ContentCreator;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest {
	
	private ViewPagerActivity open() {
		ContentCreator creator = new ContentCreator();
		creator.setBigTitle("Big");
		creator.setSmallTitle("Small");
		creator.setTitleTextColor(Color.WHITE);
		creator.setTitleBackColor(Color.BLUE);
		// All pages share one size and one pair of colours; only the text differs, from Page 1 to
		// Page 3.
		for (int i = 1; i <= 3; i++) {
			creator.addPage("Page " + i, 18, Color.BLACK, Color.YELLOW);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPagerActivity.class).putExtra("content", creator.getContent());
		return Robolectric.buildActivity(ViewPagerActivity.class, intent).setup().get();
	}
	
	private String text(ViewPagerActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
	
	@Test
	public void buttonsMoveThePagesAndTheCounter() {
		ViewPagerActivity activity = open();
		assertEquals("Big", text(activity, R.id.bigTitle));
		assertEquals("Small", text(activity, R.id.smallTitle));
		assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.bigTitle)).getCurrentTextColor());
		// The title background colour is read from the view with id rr.
		assertEquals(Color.BLUE, ((ColorDrawable) activity.findViewById(R.id.rr).getBackground()).getColor());
		assertEquals("1/3", text(activity, R.id.pageDisplay));
		
		activity.findViewById(R.id.gobtn).performClick();
		assertEquals("2/3", text(activity, R.id.pageDisplay));
		// Counter 2/3 matches pager item 1.
		assertEquals(1, activity.mPager.getCurrentItem());
		activity.findViewById(R.id.backbtn).performClick();
		assertEquals("1/3", text(activity, R.id.pageDisplay));
		// Pressing back on the first page must leave it in place: the counter stays 1/3 and the
		// pager item stays 0.
		activity.findViewById(R.id.backbtn).performClick();
		assertEquals("1/3", text(activity, R.id.pageDisplay));
		assertEquals(0, activity.mPager.getCurrentItem());
	}
	
	@Test
	public void bannerSitsInAdSpace() {
		LinearLayout adSpace = (LinearLayout) open().findViewById(R.id.adSpace);
		assertEquals(1, adSpace.getChildCount());
		assertTrue(adSpace.getChildAt(0) instanceof AdView);
	}
}
