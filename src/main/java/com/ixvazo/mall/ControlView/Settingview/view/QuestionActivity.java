/*
 * Collects feedback text. onQuestionCommit passes it on to commit() only when the field is not
 * empty, and otherwise shows a dialog asking for input.
 */
package com.ixvazo.mall.ControlView.Settingview.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.ixvazo.mall.R;
import com.ixvazo.mall.base.BaseActivity;

public class QuestionActivity extends BaseActivity {
    private EditText editText;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        initTitleBar1(null,R.mipmap.ic_fanhui1,"问题反馈",null, 0);
        editText=findViewById(R.id.question_et);

    }


    public void onQuestionCommit(View view){
       // Only an empty string is refused, so input of only spaces such as " " still counts as
       // entered.
       if(editText.getText().toString().length()>0){
           commit();
       }else {
           showDialogMsg("还没有输入反馈信息");
       }
    }

    private void commit() {

    }
}
