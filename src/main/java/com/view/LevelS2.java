/*
 * Grid of ten level buttons for one page of levels, each drawn as passed, current or locked from
 * the progress saved in RecordManager. The constructor turns the saved level into a position on
 * this page, builds a digit atlas for the number labels and lays out the buttons. A tap reaches
 * fire through the btn_go_ method named after the button index, which opens GameView2 for the
 * global level. From the third level on, fire first asks for an in-app payment until the jf2
 * record is set.
 */
package com.view;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import cn.egame.terminal.smspay.EgamePay;
import cn.egame.terminal.smspay.EgamePayListener;

import com.example.light1.MainActivity;
import com.example.light1.R;
import com.util.RecordManager;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.CharMap;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.transitions.CrossFadeTransition;
import com.wiyun.engine.transitions.TransitionScene;
import com.wiyun.engine.types.WYRect;

public class LevelS2 extends Scene{
	 private CharMap map;
	 private Handler mHandler;
	 
	 private Button[] btn_menu = new Button[10];
	 private int level;
	 private int select;
	 private int last_level;
	 private int index_level;
	
	 public LevelS2(int level){
		 index_level = level;
		 initValue(level);
		 initImage();
		 initButton();
	 }
	 private void initValue(int page){
		 level = RecordManager.getLevel(RecordManager.DS_level);
		 last_level = level;
		 // level becomes relative to this page. A saved level of 13 on page 1 gives 3, so buttons
		 // 0 to 2 are passed and 3 is current, while page 2 gives -7 and every button is locked.
		 level = level-btn_menu.length*page;
		 map = CharMap.make();
			 map.autoRelease();
	            int ddx = 0;
	            for( int i = 0; i < 10; ++i )
	            {
	            	// Digit i is the 63 by 60 cell starting at x 63*i in the number texture, so
	            	// '7' is read from x 441.
	            	map.mapChar( WYRect.make(ddx, 0, 63, 60), "0123456789".charAt(i));
	                    ddx += 63;
	                }
	 }
	    private void initButton(){
	    	final Texture2D tex = Texture2D.makePNG(R.drawable.number);
	    	int dx = 130,
	    		lastX =dx,
	    		dy = 320;
	    	for( int i = 0; i < btn_menu.length; i++ )
	        {
	    		int image =0;
	    		if(level>i){
	    			image =  R.drawable.s01;
	    		}else if(level==i){
	    			image =  R.drawable.s02;
	    		}else if(level<i){
	    			image =  R.drawable.s00;
	    		}
	    		Button btn_go = Button.make(image, image, this,"btn_go_"+i);
	    		btn_go.setPosition(dx, dy);
	    		btn_go.autoRelease();
	    		btn_go.setClickScale(1.1f);
	    		addChild(btn_go);
	    		// Only passed and current buttons get a number, i+1, which counts from 1 within
	    		// this page. The two-digit label 10 is shifted 7 pixels left.
	    		if( level>=i ){
						String s = String.valueOf(i+1);
						final AtlasLabel label = AtlasLabel.make(s, tex, map);
						if ( i < 9 ){
							label.setPosition(dx, dy);
						}
						else{
							label.setPosition(dx - 7, dy);
						}
						addChild(label);
	    		}
				// Each row holds five buttons: x advances by the button width plus 15. After every
				// fifth button, x returns to 130 and y drops by the height plus 20, giving two
				// rows.
				dx += btn_go.getWidth()+15;
				if ( ( i + 1 ) % 5 == 0 ){
					dx = lastX;
					dy -= btn_go.getHeight()+20;	
				}
	        }
	    	Button btn_back = Button.make(R.drawable.back,R.drawable.back, this, "btn_exit");
	    	btn_back.setPosition(720,400);
	    	btn_back.autoRelease();
	    	btn_back.setClickScale(1.1f);
	    	addChild(btn_back);
	    }
	    public void btn_exit(){
			 Director.getInstance().popScene();
		}
	    public void btn_go_0(){
	        fire( 0 );

	    }
	    public void btn_go_1(){
	        fire( 1 );

	    }
	    public void btn_go_2(){
	        fire( 2 );
	    }
	    public void btn_go_3(){
	        fire( 3 );
	    }
	    public void btn_go_4(){
	        fire( 4 );
	    }
	    public void btn_go_5(){
	        fire( 5 );
	    }
	    public void btn_go_6(){
	        fire( 6 );

	    }
	    public void btn_go_7(){
	        fire( 7 );

	    }
	    public void btn_go_8(){
	        fire( 8 );
	    }
	    public void btn_go_9(){
	        fire( 9 );
	    }
	    public void btn_go_10(){
	        fire( 10 );
	    }
	    public void btn_go_11(){
	        fire( 11 );
	    }
	    public void btn_go_12(){
	        fire( 12 );

	    }
	    public void btn_go_13(){
	        fire( 13 );

	    }
	    public void btn_go_14(){
	        fire( 14 );
	    }
	    private void fire(final int index){
	    	select = index;
	        // Taps on locked buttons do nothing, although select still records them.
	        if( index <= level )
	        {
	        	    		// The global level is page*10 + index. On page 0, buttons 0 and 1 open
	        	    		// directly, and every later level needs payment while the saved jf2
	        	    		// value is 0.
	        	    		if(index_level*10+index >= 2 && RecordManager.getLevel("jf2") == 0){
		        
		    	((Activity)Director.getInstance().getContext()).runOnUiThread(new Runnable() {  
		            public void run() {  
		            EgamePay.pay( MainActivity.activity, "112021", new EgamePayListener(){
		            					@Override
		            					public void paySuccess(String alias) {
		            		                // Saving jf2 as 1 lets later taps skip payment. Only a
		            		                // success opens the level, while failure and cancel
		            		                // just show a toast.
		            		                RecordManager.saveLevel("jf2", 1);
		            		                      Toast.makeText(MainActivity.activity, "道具支付成功。", Toast.LENGTH_LONG).show();
		            		                    GameView2 scene = new GameView2(index_level*btn_menu.length+index);
		            			            scene.autoRelease(true);
		            			           Director.getInstance().replaceScene(scene);
		            								}
		            					@Override
		            					public void payFailed(String alias, int errorInt) {
		            				                      Toast.makeText(MainActivity.activity, "道具支付失败："+errorInt, Toast.LENGTH_LONG).show();
		            					}
		            					@Override
		            					public void payCancel(String alias) {
		            				                  Toast.makeText(MainActivity.activity, "道具支付操作被取消。", Toast.LENGTH_LONG).show();
		            					}
		            				});
		            		}  
		            });  
			    	
						}else{
							
		        		GameView2 scene = new GameView2(index_level*btn_menu.length+index);
			            scene.autoRelease(true);
			           Director.getInstance().replaceScene(scene);
							}
	        }
	    }
	    private Scene getTransition(Scene scene)
	    {
	        return (TransitionScene)CrossFadeTransition.make(2.0f, scene).autoRelease();
	    }
	    private void initImage(){
	    	Sprite img_bg = Sprite.make(R.drawable.a_bg);
	    	img_bg.setPosition(0,0);
	    	img_bg.setAnchor(0,0);
	    	addChild(img_bg);
	    }
}
