/*
 * Lets the user write a text post and send it through the shared internet presenter. Tapping the
 * publish button runs submit, which rejects blank input, builds a JSON body from the stored uid
 * and the typed text, keeps it in a field and asks the presenter to load. The activity supplies
 * the URL and body through getUrl and getJson, and opens and closes a loading dialog through
 * MyDialog. A successful reply is shown as a toast and the screen closes, while an error is only
 * shown as a toast.
 */
package com.prirovan.qiuzhi.fand;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

import org.json.JSONObject;

public class AddFaxianActivity extends BaseActivity implements View.OnClickListener, InternetContract.View {


    private TextView title;
    private Toolbar toolbar;
    /**
     * Created during field initialisation with this activity as its view, so it exists before
     * onCreate runs.
     */
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    /**
     * Set only by submit, so it stays null until a non-empty post has been built; getJson returns
     * whatever it holds.
     */
    private String json;
    private Dialog dialog;
    private EditText et_content;
    private Button bt_fabu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_faxian);
        initView();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        et_content = (EditText) findViewById(R.id.et_content);
        bt_fabu = (Button) findViewById(R.id.bt_fabu);

        initToolbar(toolbar, true, title, "发布");

        bt_fabu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_fabu:
                submit();
                break;
        }
    }

    private void submit() {
        // Trimmed first, so input made only of spaces or newlines counts as empty and is stopped
        // by the check below.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            String uid = SPUtils.getUid();
            // JSONObject.quote escapes the text and wraps it in quotes, so content like say "hi"
            // becomes "say \"hi\"" and cannot break the JSON. The body must be stored before
            // initData runs so that getJson returns it.
            json = "{\"id\":\"" + uid + "\",\"content\":" + JSONObject.quote(content) + "}";
            presenter.initData(2);
        }
    }

    @Override
    public String getUrl() {
        return Api.QiuZhi_Fand_add;
    }

    @Override
    public String getJson() {
        return json;
    }

    @Override
    public Object getBean() {
        return "";
    }

    @Override
    public void showDialog() {
        dialog = MyDialog.ShowDialog(this);
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        // Shows the reply text, then finishes, which returns the user to the screen that opened
        // this one.
        ToastUtils.showShortToast(oBean.toString());
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
