/*
 * Splash screen that shows start_layout full screen for three seconds. It then sends the user to
 * the guide pages on the first launch and to MainActivity on later launches. A "firststart" flag
 * in the private "phone" preferences picks the branch and is cleared on the first pass. The screen
 * finishes itself in both branches, so Back does not return to it.
 */
package com.bratelor.willpromote.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.bratelor.willpromote.MainActivity;
import com.bratelor.willpromote.R;
import com.bratelor.willpromote.base.BaseActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StartAct extends BaseActivity {
	 /**
	  * postDelayed takes milliseconds, so 3000 is three seconds.
	  */
	 private final int SPLASH_DISPLAY_LENGTH = 3000; // 延迟3秒
	 private SharedPreferences preferences;
	 private SharedPreferences.Editor editor;

	 private Logger logger = LoggerFactory.getLogger(StartAct.class);

	@Override
	protected int getLayoutResource() {
		 // requestWindowFeature must run before the content view is set or Android throws, which
		 // is why these window calls sit in the method that supplies the layout.
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			            WindowManager.LayoutParams.FLAG_FULLSCREEN);// 去掉window当前所在的Activity的标题栏
			    requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 在需要输出日志的地方调用
		logger.trace("==============Trace=============");
		logger.debug("==============Debug=============");
		logger.info("==============Info=============");

		return R.layout.start_layout;

	}

	@Override
	protected void initAfter() {
		 preferences = getSharedPreferences("phone", MODE_PRIVATE);
         // new Handler() uses the looper of the thread running initAfter, so run executes on that
         // thread after the delay.
         new Handler().postDelayed(new Runnable(){

			@Override
			public void run() {
            //判断程序第一启动
	            if (preferences.getBoolean("firststart", true)) {

	                editor = preferences.edit();
	                editor.putBoolean("firststart", false);
	                // commit writes synchronously, so the flag is already stored when the guide
	                // screen starts.
	                editor.commit();
	                Intent intent = new Intent();

	                //加载引导动画界面
	                    intent.setClass(StartAct.this,GuidepagAct.class);
					StartAct.this.startActivity(intent);
					StartAct.this.finish();

	            } else {//程序不是第一次启动，直接进入程序主界面
					Intent intent = new Intent();
					intent.setClass(StartAct.this, MainActivity.class);
	                StartAct.this.startActivity(intent);
	                StartAct.this.finish();
	            }


			}
        	
        }, SPLASH_DISPLAY_LENGTH);	
	}

}
