/*
 * Builds a 15 by 10 grid scene of 48-pixel tiles in which each finished touch switches one tile
 * between blocked and free. The constructor adds the background, creates the Ball grid, makes a
 * rectangular A* map of the same size and then adds the role sprite. wyTouchesEnded turns the
 * touch pixel into a tile and updates the A* map's blocked state. It keeps tileArray in step by
 * adding or removing an astar1 sprite for that tile.
 */
package com.view;

import android.view.MotionEvent;

import com.example.light1.R;
import com.game.Ball;
import com.wiyun.engine.astar.AStar;
import com.wiyun.engine.astar.AStarMap;
import com.wiyun.engine.astar.AStarStep;
import com.wiyun.engine.astar.RectAStarMap;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;

import java.util.ArrayList;

public class GameView1 extends Scene{
	 private static final byte width = 48;
	 private static final byte height = 48;
	 
	 private Sprite role,img_tile;
	 AStarMap m_map;
	 AStar m_astar;							//A星寻径
	 boolean       m_isRunning=false;
		ArrayList<AStarStep> m_paths;		//路径
		int m_findStartx,m_findStarty,			//查找的起点和终点
		 	m_startx,m_starty,
		 	m_endx,m_endy;
		float m_tile_width=48,
			  m_tile_height=48;
		int  m_tile_x=15,m_tile_y=10;
		private Sprite[][] tileArray;

		private Ball[][] balls;
		
	public GameView1(){
		// indexed as [row][col]
		tileArray = new Sprite[m_tile_y][m_tile_x];
        // Indexed [col][row], the reverse of tileArray, because initTile passes the outer index i
        // as Ball's first argument.
        balls=new Ball[m_tile_x][m_tile_y];
    	this.setPosition(0,0);
    	initImage();
    	initTile();
    	initAstarMap();
    	initRole();
    	autoRelease(true);
    	setTouchEnabled(true);
	}
	private void initTile(){
		for (int i=0;i<balls.length;i++){
			for(int j=0;j<balls[i].length;j++){
			balls[i][j]=new Ball(i,j,width,height);
    	}
	}
	}
	private void initAstarMap(){
		// The map has the same 15 by 10 size as the touch grid, so any tile that passes the bounds
		// check in wyTouchesEnded is valid here.
		m_map =  RectAStarMap.make(m_tile_x,m_tile_y,false);
		m_astar = AStar.make(m_map);
	}
	private void initRole(){
		
		role = Sprite.make(R.drawable.r1);
    	role.setAnchor(0,0);
		role.setPosition(480,240);
		role.autoRelease();
		addChild(role);
	}
    private void initImage(){
    	// 背景
    	Sprite img_bg = Sprite.make(R.drawable.g_bg);
    	img_bg.setAnchor(0,0);
    	img_bg.setPosition(0,0);
    	img_bg.autoRelease();
    	addChild(img_bg);
    	
    	img_tile = Sprite.make(R.drawable.astar1);
    	img_tile.setAnchor(0,0);
    	
    }

   @Override
	public boolean wyTouchesBegan(MotionEvent event)
    {
        return super.wyTouchesBegan(event);
    }
	@Override
	public boolean wyTouchesEnded(MotionEvent event){
		int x = (int)event.getX();
		int y = (int)event.getY();
		// Integer division picks the tile, so a touch at x 100 falls in column 2 (100 / 48).
		int tile_x = x/width;
		int tile_y = y/height;
		System.out.println("row : "+tile_y+"  col : "+tile_x);
			 if(tile_x < m_tile_x && tile_y < m_tile_y ){
				 // Start and end tiles are never toggled. With those fields still at their default
				 // 0, a tap on tile (0,0) falls through and returns true.
				 if((tile_x != m_startx || tile_y != m_starty) &&
					 (tile_x != m_endx || tile_y != m_endy)){
					 if(m_map.isBlockedAt(tile_x, tile_y)){
					 m_map.freeTile(tile_x, tile_y);
					 Sprite img = tileArray[tile_y][tile_x];
			            if( img != null )
			            {
			                removeChild(img,true);
			                tileArray[tile_y][tile_x] = null;
			            }
				 }else{
					 m_map.blockTile(tile_x, tile_y);
					 Sprite img_tile = Sprite.make(R.drawable.astar1);
				     img_tile.setAnchor(0,0);
				     // Touch rows count down from the top but the drawing y counts up, so row 0 is
				     // drawn at y 432 (9 * 48) and row 9 at y 0.
				     img_tile.setPosition((tile_x*width),432 - tile_y*height );
				     tileArray[tile_y][tile_x] = img_tile;
				     addChild(img_tile);
					}
					 return false;
				}
			}
		return true;
		}
	

}
