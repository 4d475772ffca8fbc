/*
 * Runs a drill screen that draws a random three-note stack on staff images and, when asked, names
 * it as a major or minor chord. onCreate builds the first question, and the next button then
 * alternates between revealing the answer and building a fresh question. makeQestion picks a root,
 * stacks notes two and four positions above it, may mark the middle note flat or sharp, and then
 * calls calcAnswer. showQuestion turns the note positions into images through the three
 * position-to-resource mappers. The fields thisQuestion, state, past and level_mode carry what
 * these steps share.
 */
package welbelio.harmonypractice.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import welbelio.harmonypractice.MyUtil;
import welbelio.harmonypractice.R;

public class PianoCalcActivity extends Activity {
	Button gobtn;
	ImageView highlow;
	ImageView scale;
	ImageView firstNote;
	ImageView secondNote;
	ImageView thirdNote;
	ImageView firstNoteFlatSharp;
	ImageView secondNoteFlatSharp;
	ImageView thirdNoteFlatSharp;
	
	String ansExplainText;
	
	
	TextView ansExplain;
	
	/**
	 * Holds the phase the next button click will act on: STATE_ANS means a question is on screen
	 * and the click reveals its answer, STATE_QUES means the answer is shown and the click builds
	 * a new question.
	 */
	int state = STATE_QUES;
	int level_mode = 0;
	private static final int STATE_QUES = 0;
	private static final int STATE_ANS = 1;
	
	/**
	 * Root position of the previous question, or -1 before the first one; makeQestion compares
	 * against it so the same root is not used twice in a row.
	 */
	int past = -1;
	Qestion thisQuestion;
	private AdView adView;
	LinearLayout adLayout;

	
	/**
	 * A staff position from 1 to 15, with flat and sharp as 0/1 markers; makeRandomNote sets at
	 * most one of them.
	 */
	class Note {
		int position;
		int flat;
		int sharp;
		
	}
	/**
	 * One question: the root, the notes two and four positions above it, and the chord name
	 * calcAnswer derives from them.
	 */
	class Qestion {
		Note firstNote;
		Note secondNote;
		Note thirdNote;
		String answer;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chord_test);
		
		// Read from the launching intent's "level" extra; 0 makes makeRandomNote drop every
		// accidental, so the middle note is always plain.
		level_mode = getIntent().getExtras().getInt("level");
		
		ansExplain = (TextView)findViewById(R.id.ansExplain);
		ansExplain.setBackgroundColor(Color.parseColor("#f5f5be"));
		ansExplain.setText("");
		
		highlow = (ImageView)findViewById(R.id.highlow);
		scale = (ImageView)findViewById(R.id.scale);
		firstNote = (ImageView)findViewById(R.id.firstNote);
		firstNoteFlatSharp = (ImageView)findViewById(R.id.firstNoteFlatSharp);
		
		secondNote = (ImageView)findViewById(R.id.secondNote);
		secondNoteFlatSharp = (ImageView)findViewById(R.id.secondNoteFlatSharp);
		
		thirdNote = (ImageView)findViewById(R.id.thirdNote);
		thirdNoteFlatSharp = (ImageView)findViewById(R.id.thirdNoteFlatSharp);
		
		
		
		
		
		gobtn = (Button)findViewById(R.id.gobtn);
		gobtn.setText("next");
		gobtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// After the answer has been shown, clear the old answer text and draw a new
				// question, then wait for the reveal click.
				if (state == STATE_QUES) {
					deleteAnswer();
					makeQestion();
					showQuestion();
					state = STATE_ANS;
					ansExplain.setText("");
					
				} else {
					// A question is showing: display its name and flip back so the following click
					// builds the next one.
					showAnswer();
					state = STATE_QUES;
					ansExplain.setText(ansExplainText);
				}
			}
		});
		// Starts in the same phase a question click leaves behind, so the first button press
		// reveals the answer.
		deleteAnswer();
		makeQestion();
		showQuestion();
		state = STATE_ANS;
		MyUtil.showAd(this, (LinearLayout) findViewById(R.id.adSpace));
	}
	
	
	protected void deleteAnswer() {
		TextView tv = (TextView)findViewById(R.id.ansTextView);
		tv.setText("");
	}
	
	private void makeQestion() {
		thisQuestion = new Qestion();
		// Start 1 and end 8 give root positions 1 to 7, because makeRandomNote leaves out its end
		// value when end is larger than start.
		thisQuestion.firstNote = makeRandomNote(1, 8, false, false);
		
		// never repeat the previous root note twice in a row
		if (past == -1) {
			past = thisQuestion.firstNote.position;
		} else {
			// Redraws until the root differs; with seven possible roots, each try has a six in
			// seven chance to end the loop.
			while (past == thisQuestion.firstNote.position) {
				thisQuestion.firstNote = makeRandomNote(1, 8, false, false);
			}
			past = thisQuestion.firstNote.position;
		}
		int question_type = MyUtil.getRandomInt(1, 3);

		// Type 1 stacks plain notes; for example, root 3 gives positions 3, 5 and 7 with no
		// accidental.
		if (question_type == 1) {
			thisQuestion.secondNote = makeRandomNote(thisQuestion.firstNote.position + 2 , thisQuestion.firstNote.position + 2, false, false);
			thisQuestion.thirdNote = makeRandomNote(thisQuestion.firstNote.position + 4 , thisQuestion.firstNote.position + 4, false, false);
		} else if (question_type ==2) {
			// Roots 1, 4 and 5 get a flat middle note and the other roots a sharp one, which
			// calcAnswer reads as minor and major respectively; for example, root 2 with a sharp
			// middle note is named D-Maj.
			if (thisQuestion.firstNote.position == 1 || thisQuestion.firstNote.position == 4 || thisQuestion.firstNote.position == 5) {
				thisQuestion.secondNote = makeRandomNote(thisQuestion.firstNote.position + 2 , thisQuestion.firstNote.position + 2, false, true);
				thisQuestion.thirdNote = makeRandomNote(thisQuestion.firstNote.position + 4 , thisQuestion.firstNote.position + 4, false, false);
			} else {
				
				thisQuestion.secondNote = makeRandomNote(thisQuestion.firstNote.position + 2 , thisQuestion.firstNote.position + 2, true, false);
				thisQuestion.thirdNote = makeRandomNote(thisQuestion.firstNote.position + 4 , thisQuestion.firstNote.position + 4, false, false);
			}
		}
		
		// Must run after all three notes exist, since the name depends on the root and on the
		// middle note's accidental.
		calcAnswer();
		
	}
	
	
	protected void showQuestion() {
		highlow.setBackgroundResource(R.drawable.highnote);
		firstNote.setBackgroundResource(noteToResourceId(thisQuestion.firstNote.position));
		// Hidden first because the accidental views are reused between questions and would
		// otherwise keep the previous question's sign.
		firstNoteFlatSharp.setVisibility(View.INVISIBLE);
		if (thisQuestion.firstNote.flat == 1) {
			firstNoteFlatSharp.setVisibility(View.VISIBLE);
			firstNoteFlatSharp.setBackgroundResource(flatToResourceId(thisQuestion.firstNote.position));
		}
		if (thisQuestion.firstNote.sharp == 1) {
			firstNoteFlatSharp.setVisibility(View.VISIBLE);
			firstNoteFlatSharp.setBackgroundResource(sharpToResourceId(thisQuestion.firstNote.position));			
		}
		
		
		secondNoteFlatSharp.setVisibility(View.INVISIBLE);
		secondNote.setBackgroundResource(noteToResourceId(thisQuestion.secondNote.position));
		if (thisQuestion.secondNote.flat == 1) {
			secondNoteFlatSharp.setVisibility(View.VISIBLE);
			secondNoteFlatSharp.setBackgroundResource(flatToResourceId(thisQuestion.secondNote.position));
		}
		if (thisQuestion.secondNote.sharp == 1) {
			secondNoteFlatSharp.setVisibility(View.VISIBLE);
			secondNoteFlatSharp.setBackgroundResource(sharpToResourceId(thisQuestion.secondNote.position));			
		}
		
		thirdNoteFlatSharp.setVisibility(View.INVISIBLE);
		thirdNote.setBackgroundResource(noteToResourceId(thisQuestion.thirdNote.position));
		if (thisQuestion.thirdNote.flat == 1) {
			thirdNoteFlatSharp.setVisibility(View.VISIBLE);
			thirdNoteFlatSharp.setBackgroundResource(flatToResourceId(thisQuestion.thirdNote.position));
		}
		if (thisQuestion.thirdNote.sharp == 1) {
			thirdNoteFlatSharp.setVisibility(View.VISIBLE);
			thirdNoteFlatSharp.setBackgroundResource(sharpToResourceId(thisQuestion.thirdNote.position));			
		}
		
		
		
	}
	
	/**
	 * Names the chord from the root position plus the middle note's flag: for roots 1, 4 and 5 a
	 * flat middle note means minor, and for roots 2, 3, 6 and 7 a sharp one means major. With
	 * accidentals stripped at level 0, this gives C, F and G major and D, E, A and B minor. Roots
	 * outside 1 to 7 leave answer unset.
	 */
	private void calcAnswer() {
		if (thisQuestion.firstNote.position == 1) {
			
			if (thisQuestion.secondNote.flat == 1) {
				thisQuestion.answer = "C-minor";
			} else {
				thisQuestion.answer = "C-Maj";
			}
		} else if (thisQuestion.firstNote.position == 2) {
			
			if (thisQuestion.secondNote.sharp == 1) {
				thisQuestion.answer = "D-Maj";
			} else {
				thisQuestion.answer = "D-minor";
			}
			
		} else if (thisQuestion.firstNote.position == 3) {
			
			if (thisQuestion.secondNote.sharp == 1) {
				thisQuestion.answer = "E-Maj";
			} else {
				thisQuestion.answer = "E-minor";
			}
			
		} else if (thisQuestion.firstNote.position == 4) {
			
			if (thisQuestion.secondNote.flat == 1) {
				thisQuestion.answer = "F-minor";
			} else {
				thisQuestion.answer = "F-Maj";
			}
			
		} else if (thisQuestion.firstNote.position == 5) {
			
			if (thisQuestion.secondNote.flat == 1) {
				thisQuestion.answer = "G-minor";
			} else {
				thisQuestion.answer = "G-Maj";
			}
			
		} else if (thisQuestion.firstNote.position == 6) {
			thisQuestion.answer = "A-minor";
			if (thisQuestion.secondNote.sharp == 1) {
				thisQuestion.answer = "A-Maj";
			} else {
				thisQuestion.answer = "A-minor";
			}
		} else if (thisQuestion.firstNote.position == 7) {
			thisQuestion.answer = "B-minor";
			if (thisQuestion.secondNote.sharp == 1) {
				thisQuestion.answer = "B-Maj";
			} else {
				thisQuestion.answer = "B-minor";
			}
		}
	}
	
	/**
	 * Writes the name stored by calcAnswer into the same text view that deleteAnswer clears.
	 */
	protected void showAnswer() {
		TextView tv = (TextView)findViewById(R.id.ansTextView);
		tv.setText(thisQuestion.answer);
	}
	
	/**
	 * Returns a note whose position is drawn from start up to but not including end, or exactly
	 * start when the two are equal. The bounds are first clamped to the 1 to 15 range the
	 * drawables cover.
	 */
	private Note makeRandomNote(int start, int end, boolean isSharp, boolean isFlat) {
		
		if (start < 1) {
			start = 1;
		}
		
		if (end > 15) {
			end = 15;
		}
		
		Note note = new Note();
		// For example, start 1 and end 8: Math.random() * 7 truncates to 0..6, and adding 1 gives
		// 1..7. Start 5 and end 5 multiply by 0 and yield 5.
		note.position = (int)(Math.random() * (end - start)) + start;
		note.flat = 0;
		note.sharp = 0;
		if (isFlat) {
			note.flat = 1;
			note.sharp = 0;
		}
		// Checked after the flat flag, so a sharp request overrides a flat one if both are passed.
		if (isSharp) {
			note.flat = 0;
			note.sharp = 1;
		}
		
		// the basic level never shows accidentals
		if (level_mode == 0) {
			note.flat = 0;
			note.sharp = 0;
		} 
		return note;
	}
	

	
	/**
	 * Builds a smart banner in the adSpace layout and loads it, adding test devices to the request
	 * when MyUtil.TESTING is set.
	 */
	private void showAd() {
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
	 * Maps a staff position 1 to 15 to the matching flat-sign drawable, in the same position order
	 * as noteToResourceId so the note and its sign line up; any other position returns -1.
	 */
	private int flatToResourceId(int position) {

		if (position == 1) {
			return R.drawable.flat_one_do;
		} else if (position == 2) {
			return R.drawable.flat_one_le;
		} else if (position == 3) {
			return R.drawable.flat_one_mi;
		} else if (position == 4) {
			return R.drawable.flat_one_fa;
		} else if (position == 5) {
			return R.drawable.flat_one_sol;
		} else if (position == 6) {
			return R.drawable.flat_one_ra;
		} else if (position == 7) {
			return R.drawable.flat_one_si;
		} else if (position == 8) {
			return R.drawable.flat_two_do;
		} else if (position == 9) {
			return R.drawable.flat_two_le;
		} else if (position == 10) {
			return R.drawable.flat_two_mi;
		} else if (position == 11) {
			return R.drawable.flat_two_fa;
		} else if (position == 12) {
			return R.drawable.flat_two_sol;
		} else if (position == 13) {
			return R.drawable.flat_two_ra;
		} else if (position == 14) {
			return R.drawable.flat_two_si;
		} else if (position == 15) {
			return R.drawable.flat_three_do;
		} 
		
		
		return -1;
	}

	/**
	 * Maps a staff position 1 to 15 to its note drawable; positions outside that range return -1.
	 */
	private int noteToResourceId(int position) {
		if (position == 1) {
			return R.drawable.one_do;
		} else if (position == 2) {
			return R.drawable.one_le;
		} else if (position == 3) {
			return R.drawable.one_mi;
		} else if (position == 4) {
			return R.drawable.one_fa;
		} else if (position == 5) {
			return R.drawable.one_sol;
		} else if (position == 6) {
			return R.drawable.one_ra;
		} else if (position == 7) {
			return R.drawable.one_si;
		} else if (position == 8) {
			return R.drawable.two_do;
		} else if (position == 9) {
			return R.drawable.two_le;
		} else if (position == 10) {
			return R.drawable.two_mi;
		} else if (position == 11) {
			return R.drawable.two_fa;
		} else if (position == 12) {
			return R.drawable.two_sol;
		} else if (position == 13) {
			return R.drawable.tw_ra;
		} else if (position == 14) {
			return R.drawable.two_si;
		} else if (position == 15) {
			return R.drawable.three_do;
		} 
		return -1;
	}


	/**
	 * Uses the same position scheme for the sharp-sign drawables, with -1 for anything outside 1
	 * to 15.
	 */
	private int sharpToResourceId(int position) {
		if (position == 1) {
			return R.drawable.sharp_one_do;
		} else if (position == 2) {
			return R.drawable.sharp_one_le;
		} else if (position == 3) {
			return R.drawable.sharp_one_mi;
		} else if (position == 4) {
			return R.drawable.sharp_one_fa;
		} else if (position == 5) {
			return R.drawable.sharp_one_sol;
		} else if (position == 6) {
			return R.drawable.sharp_one_ra;
		} else if (position == 7) {
			return R.drawable.sharp_one_si;
		} else if (position == 8) {
			return R.drawable.sharp_two_do;
		} else if (position == 9) {
			return R.drawable.sharp_two_le;
		} else if (position == 10) {
			return R.drawable.sharp_two_mi;
		} else if (position == 11) {
			return R.drawable.sharp_two_fa;
		} else if (position == 12) {
			return R.drawable.sharp_two_sol;
		} else if (position == 13) {
			return R.drawable.sharp_two_ra;
		} else if (position == 14) {
			return R.drawable.sharp_two_si;
		} else if (position == 15) {
			return R.drawable.sharp_three_do;
		} 
		return -1;
		
	
	}
}
