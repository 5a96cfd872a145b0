// Stand-in for the engine's DotPageIndicator (the real engine cannot be had): one dot a page, the
// current page's dot in the selected image; it holds which page of how many is current.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;

public class DotPageIndicator extends Node {
	private final Texture2D selected;
	private final Texture2D normal;
	private int page;
	private int count;

	private DotPageIndicator(Texture2D selected, Texture2D normal) {
		this.selected = selected;
		this.normal = normal;
		setContentSize(selected.getWidth(), selected.getHeight());
	}

	public static DotPageIndicator make(Texture2D selected, Texture2D normal) {
		return new DotPageIndicator(selected, normal);
	}

	void setPage(int page, int count) {
		this.page = page;
		this.count = count;
	}

	@Override
	protected String describe() {
		return "DotPageIndicator page " + (page + 1) + " of " + count + " (" + selected + " among " + normal + ")";
	}
}
