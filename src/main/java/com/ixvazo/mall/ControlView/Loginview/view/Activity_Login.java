/*
 * Login screen that hands its work to Login_something. During creation it checks for a stored
 * token and may leave at once; after that, the countdown view requests a code and the commit
 * button logs in. The static mLoginInterface, set by startActivity, goes into each login call so
 * the caller hears of success. When it is null, the presenter opens the main shop screen instead.
 * A text watcher on the code field restyles the commit button while the user types.
 */
package com.ixvazo.mall.ControlView.Loginview.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvazo.mall.ControlView.Loginview.presennet.Login_something;
import com.ixvazo.mall.ControlView.payview.view.Nopay_Activity;
import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;
import com.ixvazo.mall.newpage.base.LoginInterface;
import com.ixvazo.mall.widgets.ClearEditText;
import com.ixvazo.mall.widgets.CountdownView;

public class Activity_Login extends BaseActivity implements View.OnClickListener {
    private LinearLayout bac;
    private Login_something login_something;
    /**
     * Static so that it carries over from startActivity into the new instance. It keeps the last
     * value passed in, and it is null when the activity is launched some other way.
     */
    private static LoginInterface mLoginInterface;
    private TextView et_register_phone, login_welcome, yanzhengcode;
    private Button btn_login_commit;
    private ClearEditText et_login_phone;
    private ImageView icon_logo;
    private CountdownView mCountdownView;

    public static void startActivity(Context context, LoginInterface loginInterface) {
        Intent intent = new Intent(context, Activity_Login.class);
        mLoginInterface = loginInterface;
        context.startActivity(intent);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        btn_login_commit = findViewById(R.id.btn_login_commit);
        btn_login_commit.setOnClickListener(this);
        findViewById(R.id.btn_login_commit1).setOnClickListener(this);
        findViewById(R.id.btn_login_commit2).setOnClickListener(this);
        login_welcome = findViewById(R.id.login_welcome);
        icon_logo = findViewById(R.id.icon_logo);
        et_login_phone = findViewById(R.id.et_login_phone);
        yanzhengcode = findViewById(R.id.yanzhengcode);
        bac = findViewById(R.id.bac);
        Log.e("salogin", "wolaile");

        et_register_phone = findViewById(R.id.et_register_phone);
        login_welcome = findViewById(R.id.login_welcome);
        mCountdownView = findViewById(R.id.cv_register_countdown);
        login_something = new Login_something(this);
        // With a saved token, the activity jumps to the shop and finishes here, but onCreate still
        // runs to the end.
        login_something.yanzhengid(et_login_phone);
        mCountdownView.setOnClickListener(this);

        et_register_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("salogin", "用户开始输入文字" + s);
                // The button style changes only when the phone field holds more than 2 characters.
                // A code longer than 2 characters then selects the login frame, and a shorter one
                // the shop frame. For example, phone "138" with code "12" gives the shop frame.
                // The text colour is the same either way.
                if (et_login_phone.getText().toString().length() > 2) {
                    if (s.length() > 2) {
                        btn_login_commit.setBackground(ContextCompat.getDrawable(Activity_Login.this, R.drawable.shape_login_kuang));
                        btn_login_commit.setTextColor(ContextCompat.getColor(Activity_Login.this, R.color.car_monney));
                    } else {
                        btn_login_commit.setBackground(ContextCompat.getDrawable(Activity_Login.this, R.drawable.shape_shop_kuang));
                        btn_login_commit.setTextColor(ContextCompat.getColor(Activity_Login.this, R.color.car_monney));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected int statusBarType() {
        return 3;
    }

    @Override
    public void
    onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_commit:
                // Reads the phone field at click time, so a number edited after the code request
                // is the one sent.
                login_something.regitthis(et_login_phone.getText().toString(), et_register_phone, mLoginInterface, this);
                break;
            // btn_login_commit1 has a listener but no case, so its clicks fall to default and do
            // nothing.
            case R.id.btn_login_commit2:
                jumpActivity(Nopay_Activity.class);
                break;
            case R.id.cv_register_countdown:
                // Only the length is checked. A number with any length other than exactly 11
                // resets the countdown and shows a warning, and no request is sent.
                if (et_login_phone.getText().toString().length() != 11) {
                    mCountdownView.resetState();
                    showWarningToast(this, "手机号错误");
                    return;
                }
                // With no break, control falls through into default, which only breaks.
                login_something.regit(et_register_phone, et_login_phone.getText().toString(), yanzhengcode);
            default:
                break;
        }
    }
}
