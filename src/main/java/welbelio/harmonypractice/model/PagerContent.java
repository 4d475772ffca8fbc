/*
 * Holds the data for a paged view: a title block of two strings and two colors, plus an ordered
 * list of pages. Pages are appended with addPage and read back by index, with getSize giving the
 * count. The list starts empty, so getSize is 0 until a page is added.
 */
package welbelio.harmonypractice.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PagerContent implements Serializable{
	private static final long serialVersionUID = 4076714801270932350L;
	
	private String bigTitle;
	private String smallTitle;
	/**
	 * Both colors stay null until set.
	 */
	private Integer titleBackColor;
	private Integer titleTextColor;
	
	/**
	 * Starting with an empty list lets addPage work without a prior setPages call.
	 */
	private List<PagerPage> pages = new ArrayList<PagerPage>();
	
	
	public Integer getTitleBackColor() {
		return titleBackColor;
	}
	public void setTitleBackColor(Integer titleBackColor) {
		this.titleBackColor = titleBackColor;
	}
	public Integer getTitleTextColor() {
		return titleTextColor;
	}
	public void setTitleTextColor(Integer titleTextColor) {
		this.titleTextColor = titleTextColor;
	}
	
	public void addPage(PagerPage page) {
		pages.add(page);
	}
	
	/**
	 * The index is zero-based, from 0 to getSize() minus 1. List.get throws
	 * IndexOutOfBoundsException outside that range, and a null index fails on unboxing.
	 */
	public PagerPage getPage(Integer idx) {
		return pages.get(idx);
	}
	
	public Integer getSize() {
		return pages.size();
	}
	
	public String getBigTitle() {
		return bigTitle;
	}
	public void setBigTitle(String bigTitle) {
		this.bigTitle = bigTitle;
	}
	public String getSmallTitle() {
		return smallTitle;
	}
	public void setSmallTitle(String smallTitle) {
		this.smallTitle = smallTitle;
	}
	/**
	 * Returns the live list, so changes made through it show up in getSize and getPage.
	 */
	public List<PagerPage> getPages() {
		return pages;
	}
	public void setPages(List<PagerPage> pages) {
		this.pages = pages;
	}
}
