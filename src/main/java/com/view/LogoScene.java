/*
 * Splash scene that shows two logos in turn on a white layer and then pushes the menu. Each logo
 * runs a sequence: a three-second wait, a two-second fade from opacity 255 to 0, then a named
 * callback. func1 follows logo_1 and func2 follows logo_2, so about ten seconds pass before the
 * menu cross fade starts.
 */
package com.view;

import com.example.light1.R;
import com.util.T;
import com.wiyun.engine.actions.CallFunc;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.FadeTo;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.transitions.CrossFadeTransition;
import com.wiyun.engine.transitions.TransitionScene;
import com.wiyun.engine.types.WYColor4B;

public class LogoScene extends Scene {
	public LogoScene(){	
		initImage();
	 }
	  private void initImage(){
	    	Layer layer = ColorLayer.make(new WYColor4B(255,255,255,255));
	    	layer.setPosition(0,0);
	    	layer.setAnchor(0,0);
	    	addChild(layer);
	    	
	    Node node;

        node = Sprite.make(R.drawable.logo_1);
        // The logo is centred at half of T.s's width and height, with a centre anchor.
        node.setPosition(T.s.width / 2, T.s.height / 2 );
        node.setAnchor(0.5f, 0.5f);
        addChild(node);
        
        // CallFunc looks up func1 on this scene by name, so renaming that method breaks the chain
        // to the second logo.
        CallFunc call1 = (CallFunc)CallFunc.make(this, "func1").autoRelease();
        IntervalAction delay = DelayTime.make(3);
        IntervalAction fade = (IntervalAction)FadeTo.make(2, 255, 0).autoRelease();
        IntervalAction seq = (IntervalAction)Sequence.make(delay, fade, call1).autoRelease();
        node.runAction(seq);
        
	    }
	
	    public void func1(){
	    	Node node;
	        node = Sprite.make(R.drawable.logo_2);
	        node.setPosition(T.s.width / 2, T.s.height / 2 );
	        node.setAnchor(0.5f, 0.5f);
	        // The faded first logo stays a child of the scene, and the second logo is added after
	        // it.
	        addChild(node);
	        
	        CallFunc call2 = (CallFunc)CallFunc.make(this, "func2").autoRelease();
	        IntervalAction delay = DelayTime.make(3);
	        IntervalAction fade = (IntervalAction)FadeTo.make(2, 255, 0).autoRelease();
	        IntervalAction seq = (IntervalAction)Sequence.make(delay, fade, call2).autoRelease();
	        node.runAction(seq);
	    }
	    public void func2(){
	    MenuView menu = new MenuView();
		menu.autoRelease(true);
        // The menu is pushed rather than replacing this scene, with a two-second cross fade.
        Director.getInstance().pushScene((TransitionScene) CrossFadeTransition.make(2.0f, menu).autoRelease());
	    }
}
