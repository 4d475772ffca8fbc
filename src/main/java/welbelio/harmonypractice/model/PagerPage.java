/*
 * Holds one page's text and how it is drawn: text size, text colour and background colour. These
 * are boxed Integers, so any of them stays null until set. Serializable, so pages can travel
 * inside a PagerContent extra.
 */
package welbelio.harmonypractice.model;

import java.io.Serializable;

/**
 * One page of a PagerContent. Serializable, since PagerContent goes through an Intent with its pages.
 */
public class PagerPage implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String content;
	/**
	 * Null until set, so unboxing it without a check throws.
	 */
	private Integer textSize;
	private Integer textColor;
	private Integer backColor;
	
	
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public Integer getTextSize() {
		return textSize;
	}
	public void setTextSize(Integer textSize) {
		this.textSize = textSize;
	}
	public Integer getTextColor() {
		return textColor;
	}
	public void setTextColor(Integer textColor) {
		this.textColor = textColor;
	}
	public Integer getBackColor() {
		return backColor;
	}
	public void setBackColor(Integer backColor) {
		this.backColor = backColor;
	}
}
