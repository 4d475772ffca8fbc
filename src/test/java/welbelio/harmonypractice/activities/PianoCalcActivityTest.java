/*
 * Checks the chord quiz through its views and fields under Robolectric. open starts it at a level,
 * and each round reads the current question, presses the go button once to show the answer and
 * again to move on, then compares the shown name with expectedName. Root positions 1 to 7 stand
 * for C to B, and a triad stacks positions root, root+2 and root+4. A reflective call checks
 * calcAnswer on all fourteen root and accidental cases, and the last test checks the banner.
 */
package welbelio.harmonypractice.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import welbelio.harmonypractice.R;

@RunWith(RobolectricTestRunner.class)
public class PianoCalcActivityTest {
	/**
	 * Index root - 1 gives a root's letter: position 1 is C and 7 is B.
	 */
	private static final String[] ROOTS = {"C", "D", "E", "F", "G", "A", "B"};
	
	private PianoCalcActivity open(int level) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PianoCalcActivity.class).putExtra("level", level);
		return Robolectric.buildActivity(PianoCalcActivity.class, intent).setup().get();
	}
	
	/**
	 * C, F and G are major with plain notes; a flat or sharp on the middle note flips the name.
	 */
	private static String expectedName(int root, boolean accidental) {
		// The != acts as exclusive or. Root 5 (G) with no accidental gives G-Maj and with its flat
		// gives G-minor, while root 2 (D) gives D-minor plain and D-Maj with its sharp.
		boolean major = (root == 1 || root == 4 || root == 5) != accidental;
		return ROOTS[root - 1] + (major ? "-Maj" : "-minor");
	}
	
	private String answerShown(PianoCalcActivity activity) {
		return ((TextView) activity.findViewById(R.id.ansTextView)).getText().toString();
	}
	
	@Test
	public void basicLevelAsksPlainTriadsAndAnswers() {
		PianoCalcActivity activity = open(0);
		View gobtn = activity.findViewById(R.id.gobtn);
		// Twenty rounds let the random questions cover several roots, with two clicks each round:
		// one for the answer, then one for the next question.
		for (int i = 0; i < 20; i++) {
			int root = activity.thisQuestion.firstNote.position;
			assertTrue(root >= 1 && root <= 7);
			assertEquals(root + 2, activity.thisQuestion.secondNote.position);
			assertEquals(root + 4, activity.thisQuestion.thirdNote.position);
			assertNotNull(activity.highlow.getBackground());
			for (View note : new View[] {activity.firstNote, activity.secondNote, activity.thirdNote}) {
				assertNotNull(note.getBackground());
			}
			for (View marker : new View[] {activity.firstNoteFlatSharp, activity.secondNoteFlatSharp, activity.thirdNoteFlatSharp}) {
				assertEquals(View.INVISIBLE, marker.getVisibility());
			}
			assertEquals("", answerShown(activity));
			
			gobtn.performClick();
			assertEquals(expectedName(root, false), answerShown(activity));
			gobtn.performClick();
			// The next question must not reuse the previous root.
			assertNotEquals(root, activity.thisQuestion.firstNote.position);
		}
	}
	
	@Test
	public void accidentalLevelMarksTheMiddleNoteAndNamesIt() {
		PianoCalcActivity activity = open(1);
		View gobtn = activity.findViewById(R.id.gobtn);
		int marked = 0;
		for (int i = 0; i < 60; i++) {
			int root = activity.thisQuestion.firstNote.position;
			// At this level only the middle note's marker may show, and its visibility tells
			// whether the question carries an accidental.
			boolean shown = activity.secondNoteFlatSharp.getVisibility() == View.VISIBLE;
			if (shown) {
				marked++;
				assertNotNull(activity.secondNoteFlatSharp.getBackground());
				boolean flatRoot = root == 1 || root == 4 || root == 5;
				// C, F and G take a flat on the middle note and the other roots take a sharp, so
				// the unused field stays 0.
				assertEquals(flatRoot ? 1 : 0, activity.thisQuestion.secondNote.flat);
				assertEquals(flatRoot ? 0 : 1, activity.thisQuestion.secondNote.sharp);
			}
			assertEquals(View.INVISIBLE, activity.firstNoteFlatSharp.getVisibility());
			assertEquals(View.INVISIBLE, activity.thirdNoteFlatSharp.getVisibility());
			
			gobtn.performClick();
			assertEquals(expectedName(root, shown), answerShown(activity));
			gobtn.performClick();
		}
		// With about half the questions marked, 60 rounds should see both kinds, so all marked or
		// none marked fails.
		assertTrue(marked > 0 && marked < 60);
	}
	
	@Test
	public void calcAnswerNamesEachRootWithAndWithoutItsAccidental() throws Exception {
		PianoCalcActivity activity = open(1);
		// calcAnswer is private, so it is reached through reflection after setAccessible.
		Method calcAnswer = PianoCalcActivity.class.getDeclaredMethod("calcAnswer");
		calcAnswer.setAccessible(true);
		for (int root = 1; root <= 7; root++) {
			for (int accidental = 0; accidental < 2; accidental++) {
				// Qestion and Note are inner classes, so each is created from the activity
				// instance; only the root and the middle note are filled in.
				PianoCalcActivity.Qestion question = activity.new Qestion();
				question.firstNote = activity.new Note();
				question.firstNote.position = root;
				question.secondNote = activity.new Note();
				question.secondNote.position = root + 2;
				if (root == 1 || root == 4 || root == 5) {
					question.secondNote.flat = accidental;
				} else {
					question.secondNote.sharp = accidental;
				}
				activity.thisQuestion = question;
				calcAnswer.invoke(activity);
				assertEquals(expectedName(root, accidental == 1), question.answer);
			}
		}
	}
	
	@Test
	public void bannerSitsInAdSpace() {
		// Opening the quiz should put exactly one child, an AdView, into adSpace.
		LinearLayout adSpace = (LinearLayout) open(0).findViewById(R.id.adSpace);
		assertEquals(1, adSpace.getChildCount());
		assertTrue(adSpace.getChildAt(0) instanceof AdView);
	}
}
