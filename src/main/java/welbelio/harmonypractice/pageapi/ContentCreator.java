/*
 * Builds a PagerContent one call at a time. Every setter and addPage first creates the
 * PagerContent if none exists, so calls can come in any order. init and free both drop the current
 * object, so the next call starts a fresh one, while any object already returned by getContent
 * stays unchanged with its holder.
 */
package welbelio.harmonypractice.pageapi;

import welbelio.harmonypractice.model.PagerContent;
import welbelio.harmonypractice.model.PagerPage;

public class ContentCreator {
	/**
	 * Null means nothing has been built since the last init or free.
	 */
	PagerContent pagerContent = null;
	
	public void init() {
		pagerContent = null;
	}
	
	public void setTitleBackColor(Integer backColor) {
		if(pagerContent == null) {
			pagerContent = new PagerContent();
		}
		pagerContent.setTitleBackColor(backColor);
	}
	
	public void setTitleTextColor(Integer textColor) {
		if(pagerContent == null) {
			pagerContent = new PagerContent();
		}
		pagerContent.setTitleTextColor(textColor);
	}
	
	public void setBigTitle(String title) {
		if(pagerContent == null) {
			pagerContent = new PagerContent();
		}
		pagerContent.setBigTitle(title);
	}
	
	public void setSmallTitle(String title) {
		if(pagerContent == null) {
			pagerContent = new PagerContent();
		}
		pagerContent.setSmallTitle(title);
	}
	
	/**
	 * Wraps the four values in a new PagerPage and appends it unchecked, so pages keep the order
	 * of the calls.
	 */
	public void addPage(String content, Integer textSize, Integer textColor, Integer backColor) {
		if(pagerContent == null) {
			pagerContent = new PagerContent();
		}
		
		PagerPage page = new PagerPage();
		page.setContent(content); 
		page.setTextColor(textColor);
		page.setTextSize(textSize);		
		page.setBackColor(backColor);
		
		pagerContent.addPage(page);
	}
	
	/**
	 * Returns null if no setter or addPage ran since the last reset.
	 */
	public PagerContent getContent() {
		return pagerContent;
	}
	
	/**
	 * Has the same effect as init.
	 */
	public void free() {
		pagerContent = null;
	}
}
