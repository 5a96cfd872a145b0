// Stand-in for the engine's PageControl (the real engine cannot be had): pages side by side, the
// current one in the middle of the window. A drag moves the pages, a swipe turns to the next or
// previous page, a tap on the current page clicks it; the callback hears each page's offset from
// the middle as it moves.
package com.wiyun.engine.nodes;

import java.util.ArrayList;
import java.util.List;

public class PageControl extends Node {
	public interface IPageControlCallback {
		void onPageChanged(int pageControlPointer, int index);

		void onPageClicked(int pageControlPointer, int index);

		void onPagePositionChanged(int pageControlPointer, int pagePointer, float offset);
	}

	private static final float SWIPE = 40;

	private final List<Node> pages = new ArrayList<Node>();
	private IPageControlCallback callback;
	private float spacing;
	private int current;
	private float downX;
	private float drag;
	private DotPageIndicator indicator;

	private PageControl() {
		setContentSize(Director.getInstance().getWindowSize().width, Director.getInstance().getWindowSize().height);
		setAnchor(0, 0);
	}

	public static PageControl make() {
		return new PageControl();
	}

	public void setCallback(IPageControlCallback callback) {
		this.callback = callback;
	}

	public void setPageSpacing(float spacing) {
		this.spacing = spacing;
		layout();
	}

	public void addPage(Node page) {
		pages.add(page);
		addChild(page);
		page.setPosition(0, getHeight() / 2);
		layout();
	}

	public void setInitialPage(int index) {
		current = index;
		layout();
	}

	public void setPageIndicator(DotPageIndicator indicator) {
		this.indicator = indicator;
		addChild(indicator);
		indicator.setPage(current, pages.size());
	}

	private void layout() {
		float pageWidth = 0;
		for (Node page : pages)
			pageWidth = Math.max(pageWidth, page.getWidth());
		for (int i = 0; i < pages.size(); i++) {
			Node page = pages.get(i);
			float offset = (i - current) * (pageWidth + spacing) + drag;
			page.setPosition(getWidth() / 2 + offset, page.getPositionY());
			if (callback != null)
				callback.onPagePositionChanged(getPointer(), page.getPointer(), offset);
		}
	}

	void touchBegan(float x) {
		downX = x;
	}

	void touchMoved(float x) {
		drag = x - downX;
		layout();
	}

	void touchEnded(float x, float y) {
		float dx = x - downX;
		drag = 0;
		int before = current;
		if (dx <= -SWIPE && current < pages.size() - 1)
			current++;
		else if (dx >= SWIPE && current > 0)
			current--;
		layout();
		if (current != before) {
			if (indicator != null)
				indicator.setPage(current, pages.size());
			if (callback != null)
				callback.onPageChanged(getPointer(), current);
		} else if (Math.abs(dx) < SWIPE && pages.get(current).hitTest(x, y) && callback != null) {
			callback.onPageClicked(getPointer(), current);
		}
	}
}
