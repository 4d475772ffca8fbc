/*
 * Drives MainActivity under Robolectric. Each test builds the screen, clicks one button and
 * inspects the Intent that the click started. It then builds the target activity from that Intent
 * to check that the activity accepts it. The quiz test covers both levels, and the lesson test
 * checks the titles and the three pages read from the shipped asset.
 */
package welbelio.harmonypractice.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import welbelio.harmonypractice.R;
import welbelio.harmonypractice.model.PagerContent;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	/**
	 * Builds a fresh activity for every click, so the returned Intent can only come from this one
	 * click.
	 */
	private Intent click(int buttonId) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(buttonId).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}
	
	@Test
	public void quizButtonsOpenTheQuizAtTheirLevel() {
		int[] buttons = {R.id.quizBtn, R.id.quizFlatSharpBtn};
		// A button's index in the array is the level it should send: index 0 sends 0 and index 1
		// sends 1.
		for (int level = 0; level < 2; level++) {
			Intent intent = click(buttons[level]);
			assertEquals(PianoCalcActivity.class.getName(), intent.getComponent().getClassName());
			// The extra is read back boxed, so it is compared to an Integer rather than an int.
			assertEquals(Integer.valueOf(level), intent.getExtras().get("level"));
			PianoCalcActivity quiz = Robolectric.buildActivity(PianoCalcActivity.class, intent).setup().get();
			assertEquals(level, quiz.level_mode);
		}
	}
	
	@Test
	public void lessonButtonOpensTheAssetWithTitles() {
		Intent intent = click(R.id.lessonBtn);
		assertEquals(ViewPagerActivity.class.getName(), intent.getComponent().getClassName());
		PagerContent content = (PagerContent) intent.getSerializableExtra("content");
		assertEquals("Triads", content.getBigTitle());
		assertEquals("How the quiz builds its chords", content.getSmallTitle());
		assertEquals(3, content.getSize().intValue());
		
		ViewPagerActivity lesson = Robolectric.buildActivity(ViewPagerActivity.class, intent).setup().get();
		assertEquals("Triads", ((TextView) lesson.findViewById(R.id.bigTitle)).getText().toString());
		// The lesson opens on the first of its three pages, so the counter reads 1/3.
		assertEquals("1/3", ((TextView) lesson.findViewById(R.id.pageDisplay)).getText().toString());
	}
}
