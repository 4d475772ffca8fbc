/*
 * Turns a text asset into a PagerContent through a ContentCreator. The first two lines give the
 * title text color and then the title background color, and each page after that takes four lines.
 * The creator is reset at the start of every read, so one instance can be reused, but reads
 * sharing it must not overlap.
 */
package welbelio.harmonypractice.pageapi;

import android.content.Context;
import android.graphics.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import welbelio.harmonypractice.model.PagerContent;

public class ContentFromFileGenerator {
	Context context;
	ContentCreator creator;
	
	public ContentFromFileGenerator(Context context) {
		this.context = context;
		
		creator = new ContentCreator();
	}
	
	public PagerContent readFromFile(String fileName) {
		// Resetting here keeps pages from an earlier read from being appended to.
		creator.init();
		
		BufferedReader in = null;
		
		try {
			in = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
			
			String textColorString = in.readLine();
			String backColorString = in.readLine();
			
			// Color.parseColor throws an unchecked exception on a null or unparseable string, for
			// example when the file is too short. The catch below does not handle it, so it
			// reaches the caller after finally closes the reader.
			creator.setTitleBackColor(Color.parseColor(backColorString));
			creator.setTitleTextColor(Color.parseColor(textColorString));
			
			String textSizeString = "";
			String textString = "";
			
			String textTextColorString = "";
			String textBackColorString = "";
			
			
			// Each page: text size, text color, back color, text; a blank line ends the list
			while((textSizeString = in.readLine()) != null) {
				// A blank or whitespace-only line stops reading, and any lines after it are
				// ignored. End of file also ends the loop.
				if(textSizeString.trim().equals("")) {
					break;
				}
				textTextColorString = in.readLine();
				textBackColorString = in.readLine();
				// If the file ends here, content is null. Missing size or color lines make the
				// parse calls throw instead.
				textString = in.readLine();
				creator.addPage(textString, Integer.parseInt(textSizeString), Color.parseColor(textTextColorString), Color.parseColor(textBackColorString));
			}
			
		} catch (IOException e) {
			// If opening the asset failed, the creator was reset, so this returns null. A failure
			// while reading falls through and returns the pages read so far.
			if(in == null) {
				return creator.getContent();
			}
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {}
			}
		}
		
		return creator.getContent();
	}
}
