/*
 * Shows the end-of-level scene on top of a finished GameView2 and, while being built, records the
 * next level as unlocked. Its three buttons call btn_reset, btn_back and btn_next by method name.
 * Reset and next reload a level on the shared gameScene and pop back to it. Back asks for
 * confirmation before replacing the scene with MenuView. Next may instead end the game or first
 * require a payment.
 */
package com.view;

import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Toast;

import cn.egame.terminal.smspay.EgamePay;
import cn.egame.terminal.smspay.EgamePayListener;

import com.example.light1.MainActivity;
import com.example.light1.R;
import com.util.RecordManager;
import com.util.T;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.dialog.DialogPopupTransition;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.utils.TargetSelector;

public class WinView extends Scene {

    private GameView2 gameScene;
    private Handler mHandler;

    /**
     * gameScene must be assigned before addLevel runs, because addLevel reads its level.
     */
    public WinView(GameView2 gameScene) {
        this.gameScene = gameScene;
        addLevel();
        initImage();
        initButton();
        autoRelease(true);
    }

    private void addLevel() {
        // 存储关卡
        int c_level = gameScene.getLevel() + 1;
        int last_level = RecordManager.getLevel(RecordManager.DS_level);
        // The record only grows: after finishing level 3, c_level is 4 and is saved only if the
        // stored value is below 4, so replaying an earlier level never lowers progress.
        if (c_level > last_level) {
            RecordManager.saveLevel(RecordManager.DS_level, c_level);
        }
    }

    private void initButton() {

        // 返回按钮
        Button btn_back = Button.make(R.drawable.i_back_m, R.drawable.i_back_m, this, "btn_back");
        btn_back.setPosition(300, 100);
        btn_back.setClickScale(1.1f);
        addChild(btn_back);

        // 下一关按钮
        Button btn_next = Button.make(R.drawable.next, R.drawable.next, this, "btn_next");
        btn_next.setPosition(500, 100);
        btn_next.setClickScale(1.1f);
        addChild(btn_next);

        // 重玩按钮
        Button btn_reset = Button.make(R.drawable.w_reset, R.drawable.w_reset, this, "btn_reset");
        btn_reset.setPosition(100, 100);
        btn_reset.setClickScale(1.1f);
        addChild(btn_reset);

    }

    public void btn_back() {
        btn_back_menu();
    }

    public void btn_back_menu() {
        Sprite bg = Sprite.make(Texture2D.makePNG(R.drawable.dialog_bg));
        bg.autoRelease();

        Sprite okBtn = Sprite.make(Texture2D.makePNG(R.drawable.dialog_btn));
        Label okLabel = Label.make("确认", 20f);
        okLabel.setColor(new WYColor3B(96, 56, 19));

        okBtn.autoRelease();
        okLabel.autoRelease();

        Sprite cancelBtn = Sprite.make(Texture2D.makePNG(R.drawable.dialog_btn));
        Label cancelLabel = Label.make("取消", 20f);
        cancelLabel.setColor(new WYColor3B(96, 56, 19));

        cancelBtn.autoRelease();
        cancelLabel.autoRelease();

        Label label = Label.make("是否返回主菜单!");
        Label.make("提示");
        Dialog dialog = Dialog.make();
        // OK calls onOKButton through its signature string, with the dialog as the data argument.
        // Cancel has a null selector, and setBackKeyEquivalentButtonIndex(1) makes the back key
        // act as Cancel.
        dialog.setBackground(bg).setBackgroundPadding(20, 20, 20, 0)
                .setContent(label)
                .addTwoColumnsButton(okBtn, okLabel, new TargetSelector(this, "onOKButton(float,Object)", new Object[]{0f, dialog}), cancelBtn, cancelLabel, null)
                .setTransition(DialogPopupTransition.make())
                .setBackKeyEquivalentButtonIndex(1)
                .show(true);
        dialog.autoRelease();
    }

    /**
     * Both arguments are ignored; confirming simply swaps the current scene for a new main menu.
     */
    public void onOKButton(float dt, Object data) {
        Director.getInstance().replaceScene(new MenuView());
    }

    public void btn_reset() {
        // The level is reset before the same level number is loaded again, and popping then
        // returns to the reused game scene.
        gameScene.reset();
        gameScene.loadLevel(gameScene.getLevel());
        Director.getInstance().popScene();
    }

    public void btn_next() {
        final int c_level = gameScene.getLevel() + 1;

        // Finishing level 49 gives c_level 50 and shows the final scene. Finishing level 1 gives
        // 2, which needs payment while the "jf2" record is still 0.
        if (c_level >= 50) {
            Director.getInstance().replaceScene(new WINLastScene());
        } else if (c_level >= 2 && RecordManager.getLevel("jf2") == 0) {

            // View.post queues the payment call and its Toasts on the Android UI thread.
            MainActivity.activity.mGLSurfaceView.post(new Runnable() {
                @Override
                public void run() {
                    EgamePay.pay(MainActivity.activity, "112021", new EgamePayListener(){

                        @Override
                        public void paySuccess(String paramString) {
                            // Storing 1 under "jf2" makes later calls skip this branch. The next
                            // level then starts in a new GameView2 that replaces the scene instead
                            // of popping back.
                            RecordManager.saveLevel("jf2",1);
                            Director.getInstance().replaceScene(new GameView2(c_level));
                            Toast.makeText(MainActivity.activity, "道具支付成功。", Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void payFailed(String paramString, int paramInt) {
                            Toast.makeText(MainActivity.activity, "道具支付失败："+paramInt, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void payCancel(String paramString) {
                            Toast.makeText(MainActivity.activity, "道具支付操作被取消。", Toast.LENGTH_LONG).show();
                        }});
                }
            });

        } else {
            // Here gameScene.getLevel() + 1 equals c_level, so the existing game scene is reused
            // for the next level.
            gameScene.reset();
            gameScene.loadLevel(gameScene.getLevel() + 1);
            Director.getInstance().popScene();
        }
    }

    private void initImage() {
        Sprite img_bg = Sprite.make(R.drawable.win_bg);
        img_bg.setPosition(T.s.width / 2.0f, T.s.height / 2.0f);
        img_bg.autoRelease();
        addChild(img_bg);
    }

    /**
     * Returns true for every key, including back, without acting on the key code.
     */
    @Override
    public boolean wyKeyDown(KeyEvent event) {
        event.getKeyCode();
        return true;
    }
}
