/*
 * Help scene that shows three swipeable image pages over a background, with a dot indicator and a
 * back button. What the back button does depends on the type given to the constructor. PageControl
 * reports page movement to this object, which enlarges and raises the page nearest the centre.
 */
package com.view;

import com.example.light1.R;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.DotPageIndicator;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.PageControl;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;

public class HelpView extends Scene implements PageControl.IPageControlCallback{
	private int type;
	public HelpView(int type) {
		this.type = type;
		Sprite spr = Sprite.make(R.drawable.a_bg);
		spr.setPosition(0, 0);
		spr.setAnchor(0, 0);
		this.addChild(spr);

		Sprite page1 = Sprite.make(Texture2D.makePNG(R.drawable.grossini_dance_05));
		Sprite page2 = Sprite.make(Texture2D.makePNG(R.drawable.grossini_dance_09));
		Sprite page3 = Sprite.make(Texture2D.makePNG(R.drawable.grossini_dance_04));

        PageControl pageControl = PageControl.make();
        pageControl.setCallback(this);
        pageControl.setPageSpacing(160);
        pageControl.addPage(page1);
        pageControl.addPage(page2);
        pageControl.addPage(page3);
        pageControl.setInitialPage(0);
        addChild(pageControl);
        
        WYSize s = Director.getInstance().getWindowSize();
        DotPageIndicator indicator = DotPageIndicator.make(Texture2D.makePNG(R.drawable.thumb), Texture2D.makePNG(R.drawable.joystick_rocker));
        // The indicator is centred horizontally, 440 pixels below the top of the window.
        indicator.setPosition(s.width/2, s.height-440);
        pageControl.setPageIndicator(indicator);
        
        initButton();
	}

	
	  private void initButton(){
	    	// The button calls btn_exit on this scene by name, so renaming that method breaks the
	    	// back button.
	    	Button btn_back = Button.make(R.drawable.back,R.drawable.back, this, "btn_exit");
	    	btn_back.setPosition(720,400);
	    	btn_back.autoRelease();
	    	btn_back.setClickScale(1.1f);
	    	addChild(btn_back);
	   }
   private float DP(float v)
   {
       return ResolutionIndependent.resolveDp(v);
   }

	@Override
	public void onPageChanged(int pageControlPointer, int index) {
	}

	@Override
	public void onPageClicked(int pageControlPointer, int index) {
	}
	public void btn_exit(){
		// Type 0 returns to the scene underneath and type 1 swaps this scene for GameView2 level
		// 0. Any other value leaves the button with no effect.
		switch(type){
		case 0:
			Director.getInstance().popScene();
			break;
		case 1:
			GameView2 scene = new GameView2(0);
			scene.autoRelease(true);
			Director.getInstance().replaceScene(scene);
			break;
		}
	}
	@Override
	public void onPagePositionChanged(int pageControlPointer, int pagePointer, float offset) {
		Node page = null;
		
		WYSize s = Director.getInstance().getWindowSize();
		// rate is 0 when the page is centred and reaches 1 once it is half a window width away.
		// For example, an 800-wide window with offset 200 gives 0.5.
		float rate = Math.abs(offset) / (s.width / 2);
		
		page = Node.from(pagePointer);
		// Scale runs from 2 at the centre down to 1 at rate 1 or more, so rate 0.5 gives 1.5.
		page.setScale(1 + (1 * (1 - Math.min(1, rate))));
		// A centred page sits at h/2 + 30 and a distant one at h/2 - 90. Rate 0.5 puts it at h/2 -
		// 30.
		page.setPosition(page.getPositionX(), s.height / 2 + (-90) + 120 * (1 - Math.min(1, rate)));
		
	}
}
