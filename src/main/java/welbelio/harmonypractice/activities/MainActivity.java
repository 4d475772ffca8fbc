package welbelio.harmonypractice.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import welbelio.harmonypractice.R;
import welbelio.harmonypractice.model.PagerContent;
import welbelio.harmonypractice.pageapi.ContentFromFileGenerator;

/**
 * The launcher: opens the chord quiz at either level, or the lesson read from the asset file.
 */
public class MainActivity extends Activity {
	static final String LESSON_FILE = "lesson.txt";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		findViewById(R.id.quizBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startQuiz(0);
			}
		});
		
		// level 1 puts a flat or sharp on the middle note of about half the questions
		findViewById(R.id.quizFlatSharpBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startQuiz(1);
			}
		});
		
		findViewById(R.id.lessonBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The file holds only the colours and pages, so the titles are set here.
				PagerContent content = new ContentFromFileGenerator(MainActivity.this).readFromFile(LESSON_FILE);
				content.setBigTitle(getString(R.string.lesson_big_title));
				content.setSmallTitle(getString(R.string.lesson_small_title));
				
				Intent intent = new Intent(MainActivity.this, ViewPagerActivity.class);
				intent.putExtra("content", content);
				startActivity(intent);
			}
		});
	}
	
	private void startQuiz(int level) {
		Intent intent = new Intent(this, PianoCalcActivity.class);
		intent.putExtra("level", level);
		startActivity(intent);
	}
}
