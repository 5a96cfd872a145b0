/*
 * Level-page chooser with five swipeable page images over a background, a dot indicator and a back
 * button that pops this scene. Tapping a page pushes a LevelS2 grid for that page index behind a
 * two-second cross fade. Dragging rescales the pages the same way the help scene does, but with
 * tighter spacing and a lower resting height.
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
import com.wiyun.engine.transitions.CrossFadeTransition;
import com.wiyun.engine.types.WYSize;

public class LevelS1 extends Scene implements PageControl.IPageControlCallback{
	public LevelS1(){
		initImage();
		initPage();
		initButton();
	}
	
	 private void initButton(){
	    	Button btn_back = Button.make(R.drawable.back,R.drawable.back, this, "btn_exit");
	    	btn_back.setPosition(720,400);
	    	btn_back.autoRelease();
	    	btn_back.setClickScale(1.1f);
	    	addChild(btn_back);
	   			}
	 public void btn_exit(){
		 Director.getInstance().popScene();
		 			}
	    private void initImage(){
	    	Sprite img_bg = Sprite.make(R.drawable.a_bg);
	    	img_bg.setPosition(0,0);
	    	img_bg.setAnchor(0,0);
	    	addChild(img_bg);
	   			}

	    private void initPage(){
	    	// Pages are added in the order level_4, level_2, level_3, level_1, level_5, so a
	    	// clicked index follows this order, not the drawable names.
	    	Sprite page1 = Sprite.make(Texture2D.makePNG(R.drawable.level_4));
	    	Sprite page2 = Sprite.make(Texture2D.makePNG(R.drawable.level_2));
	    	Sprite page3 = Sprite.make(Texture2D.makePNG(R.drawable.level_3));
	    	Sprite page4 = Sprite.make(Texture2D.makePNG(R.drawable.level_1));
	    	Sprite page5 = Sprite.make(Texture2D.makePNG(R.drawable.level_5));
	    	
	        PageControl pageControl = PageControl.make();
	        pageControl.setCallback(this);
	        pageControl.setPageSpacing(120);
	        pageControl.addPage(page1);
	        pageControl.addPage(page2);
	        pageControl.addPage(page3);
	        pageControl.addPage(page4);
	        pageControl.addPage(page5);
	        pageControl.setInitialPage(0);
	        addChild(pageControl);
	        
	        WYSize s = Director.getInstance().getWindowSize();
	        DotPageIndicator indicator = DotPageIndicator.make(Texture2D.makePNG(R.drawable.thumb), Texture2D.makePNG(R.drawable.joystick_rocker));
	        // The indicator sits 430 pixels below the window top, 10 pixels higher than in the
	        // help scene.
	        indicator.setPosition(s.width/2, s.height-430);
	        pageControl.setPageIndicator(indicator);
	    }
	    @Override
	    public void onPageChanged(int pageControlPointer, int index) {

	    }

	    @Override
	    public void onPageClicked(int pageControlPointer, int index) {
	    	System.out.println("index  : "+index);
	            // index is the page position, 0 to 4, and LevelS2 uses it to shift the saved level
	            // by ten per page.
	            LevelS2 scene = new LevelS2(index);
	            scene.autoRelease(true);
	            Director.getInstance().pushScene((Scene)CrossFadeTransition.make(2.0f, scene).autoRelease());
	    }
	    
	    @Override
	    public void onPagePositionChanged(int pageControlPointer, int pagePointer, float offset) {
	        Node page = null;
	        
	        WYSize s = Director.getInstance().getWindowSize();
	        // rate is 0 for a centred page and is capped at 1 once the page is half a window width
	        // away. It drives both scale (2 down to 1) and height.
	        float rate = Math.abs(offset) / (s.width / 2);
	        
	        page = Node.from(pagePointer);
	        
	        page.setScale(1 + (1 * (1 - Math.min(1, rate))));
	        // The -80 offset puts a centred page at h/2 + 40 and a distant one at h/2 - 80.
	        page.setPosition(page.getPositionX(), s.height / 2 + (-80) + 120 * (1 - Math.min(1, rate)));
	    }
}
