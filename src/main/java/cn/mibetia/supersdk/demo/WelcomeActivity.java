/*
 * Demo launch screen that collects an app id, sign key, packet id and a test or formal mode, then
 * passes them to OwnActivity as Intent extras. onCreate binds the views and registers this
 * activity as listener for both radio groups and both buttons. initEvents then preselects radios,
 * which fires onCheckedChanged to fill in fixed values and set debugMode. The custom option
 * unlocks the fields and may prefill them from a text file. LogBubble is wired in for showing
 * logs.
 */
package cn.mibetia.supersdk.demo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.mibetia.supersdk.demo.utils.BaseActivity;
import cn.mibetia.supersdk.demo.utils.FileUtils;
import com.ad.channel.connection.StringUtil;

import com.ehearts.shendu.ewan.R;
import com.ew.logbubble.LogBubble;

import java.io.File;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener{

    private static final String APP_ID_PORT = "YOUR_APP_ID";
    private static final String SIGN_KEY_PORT = "YOUR_SIGN_KEY";
    private static final String PACKET_ID = "10000";
    private static final String APP_ID_LAND = "YOUR_APP_ID";
    private static final String SIGN_KEY_LAND = "YOUR_SIGN_KEY";
    private EditText appIdEt, signKeyEt, packetIdEt;
    private RadioGroup initParamsRg, environmentRg;
    private Button enterBtn, logBtn;

    /**
     * Starts at 0, matching the test radio that initEvents checks; only onCheckedChanged changes
     * it afterwards.
     */
    private int debugMode; // 调试模式，0 测试，1 正式
    private static final int DEBUG_MODE_TEST = 0;
    private static final int DEBUG_MODE_FORMAL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // initViews must run first because it registers the listeners; otherwise the check() calls
        // in initEvents would not reach onCheckedChanged.
        initViews();
        initEvents();
    }


    /**
     * 初始化控件
     */
    private void initViews(){
        appIdEt = findViewById(R.id.app_id_et);
        signKeyEt = findViewById(R.id.sign_key_et);
        packetIdEt = findViewById(R.id.packet_id_et);
        initParamsRg = findViewById(R.id.init_params_rg);
        initParamsRg.setOnCheckedChangeListener(this);
        environmentRg = findViewById(R.id.environment_rg);
        environmentRg.setOnCheckedChangeListener(this);
        enterBtn = findViewById(R.id.enter_btn);
        enterBtn.setOnClickListener(this);
        logBtn = findViewById(R.id.log_btn);
        logBtn.setOnClickListener(this);
    }


    /**
     * 初始化事件
     */
    private void initEvents(){
        int id = isPortrait() ?
                R.id.portrait_rb : R.id.landscape_rb;
        initParamsRg.check(id);
        environmentRg.check(R.id.test_rb);
        setEtEnable(false);
        if(LogBubble.canShowBubble(this)){
            new LogBubble(getApplication());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // LogBubble gets the result first; the default handling runs only when it returns false.
        if(!LogBubble.onActivityResult(this, requestCode, resultCode, data)){
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // One listener serves both radio groups and matches ids directly without checking which
        // group fired, so each id must be unique across the two groups.
        switch (checkedId){
            case R.id.landscape_rb:
                setEtEnable(false);
                setParams(APP_ID_LAND, SIGN_KEY_LAND, PACKET_ID);
                break;

            case R.id.portrait_rb:
                setEtEnable(false);
                setParams(APP_ID_PORT, SIGN_KEY_PORT, PACKET_ID);
                break;

            // The current text is kept as is; setEtEnable(true) may overwrite it from the file.
            case R.id.custom_rb:
                setEtEnable(true);
                break;

            case R.id.formal_rb:
                debugMode = DEBUG_MODE_FORMAL;
                break;

            case R.id.test_rb:
                debugMode = DEBUG_MODE_TEST;
                break;
        }
    }


    /**
     * 设置默认参数
     * @param appId
     * @param signKey
     * @param packetId
     */
    private void setParams(String appId, String signKey, String packetId){
        appIdEt.setText(appId);
        signKeyEt.setText(signKey);
        packetIdEt.setText(packetId);
    }


    /**
     * 设置EditText控件是否可编辑
     * @param enable
     */
    private void setEtEnable(boolean enable){
        appIdEt.setEnabled(enable);
        signKeyEt.setEnabled(enable);
        packetIdEt.setEnabled(enable);

        if(!enable) return;

        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/supersdk/test/init.txt");
        if(!file.exists()){ return;}
        List<String> list = FileUtils.readFileToList(file.getAbsolutePath(), "UTF-8");
        if(list != null && !list.isEmpty()){
            if(!StringUtil.isEmpty(list.get(0))){
                appIdEt.setText(list.get(0));
            }

            if(list.size() >= 2){
                if(!StringUtil.isEmpty(list.get(1))){
                    signKeyEt.setText(list.get(1));
                }
            }

            if(list.size() >= 3){
                if(!StringUtil.isEmpty(list.get(2))){
                    packetIdEt.setText(list.get(2));
                }
            }
        }
    }


    /**
     * The body is empty and does not call super, so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {
    }


    @Override
    public void onClick(View v) {
        if(v.equals(enterBtn)){
            Intent main = new Intent(this, OwnActivity.class);
            // Values are trimmed before sending; the receiver must read these four keys.
            main.putExtra("APP_ID", appIdEt.getText().toString().trim());
            main.putExtra("SIGN_KEY", signKeyEt.getText().toString().trim());
            main.putExtra("PACKET_ID", packetIdEt.getText().toString().trim());
            main.putExtra("DEBUG_MODE", debugMode);
            startActivity(main);
            // finish() removes this screen, so backing out of OwnActivity does not return here.
            finish();
        }else if(v.equals(logBtn)){
            // If canShowBubble already passes, only a toast is shown; otherwise gotoSetting opens
            // settings.
            if(LogBubble.canShowBubble(this)){
                Toast.makeText(this, "已授权", Toast.LENGTH_SHORT).show();
            }else{
                LogBubble.gotoSetting(this);
            }
        }

    }
}
