/*
 * Reads the shipped lesson.txt asset through ContentFromFileGenerator and checks the title
 * colours, the page count and the second page's fields. A missing asset must give null rather than
 * throw.
 */
package welbelio.harmonypractice.pageapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welbelio.harmonypractice.model.PagerContent;
import welbelio.harmonypractice.model.PagerPage;

@RunWith(RobolectricTestRunner.class)
public class ContentFromFileGeneratorTest {
	
	@Test
	public void readsTheShippedLesson() {
		PagerContent content = new ContentFromFileGenerator(RuntimeEnvironment.getApplication()).readFromFile("lesson.txt");
		assertEquals(Color.WHITE, content.getTitleTextColor().intValue());
		assertEquals(Color.parseColor("#3F51B5"), content.getTitleBackColor().intValue());
		assertEquals(3, content.getSize().intValue());
		
		// getPage counts from zero, so index 1 is the second of the three pages.
		PagerPage second = content.getPage(1);
		assertEquals(20, second.getTextSize().intValue());
		assertEquals(Color.BLACK, second.getTextColor().intValue());
		assertEquals(Color.parseColor("#E3F2FD"), second.getBackColor().intValue());
		assertTrue(second.getContent().startsWith("On the white keys"));
	}
	
	@Test
	public void missingAssetGivesNull() {
		// A name that is not among the assets yields null instead of an exception.
		assertNull(new ContentFromFileGenerator(RuntimeEnvironment.getApplication()).readFromFile("none.txt"));
	}
}
