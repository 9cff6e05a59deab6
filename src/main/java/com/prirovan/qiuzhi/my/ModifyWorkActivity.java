/*
 * Collects an edited job record (position, company, duties, start and end dates), checks that no
 * field is empty, and sends it to a server endpoint as a JSON string. Every click goes through
 * onClick. The two date views open day-level pickers that write formatted dates back into
 * themselves, and the save button runs submit. submit stores the request body in the json field
 * and only then calls the presenter, which holds this activity as its view and so can reach getUrl
 * and getJson. Results and errors come back as short toasts, and the loading dialog's handle is
 * kept in the dialog field between showDialog and hideDialog.
 */
package com.prirovan.qiuzhi.my;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ModifyWorkActivity extends BaseActivity implements View.OnClickListener, InternetContract.View {

    private TextView title;
    private Toolbar toolbar;
    private EditText et_zhiwei;
    private EditText et_gongsi_name;
    private TextView tv_shangban_time;
    private TextView tv_lizhi_time;
    private EditText et_zhizeyeji;
    private Button bt_baocun;
    private Dialog dialog;
    /**
     * Created when the field is initialised, with this activity as its view, so it already exists
     * before onCreate runs.
     */
    private InternetContract.Presenter presenter=new InternetPresenterImpl(this);
    /**
     * Request body; it stays null until a submit passes every check, and each later valid submit
     * overwrites it.
     */
    private String json;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_work);
        initView();
    }
    private void initView() {
        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        et_zhiwei = (EditText) findViewById(R.id.et_zhiwei);
        et_gongsi_name = (EditText) findViewById(R.id.et_gongsi_name);
        tv_shangban_time = (TextView) findViewById(R.id.tv_shangban_time);
        tv_lizhi_time = (TextView) findViewById(R.id.tv_lizhi_time);
        et_zhizeyeji = (EditText) findViewById(R.id.et_zhizeyeji);
        bt_baocun = (Button) findViewById(R.id.bt_baocun);
        bt_baocun.setOnClickListener(this);
        // The toolbar title means "modify work details".
        initToolbar(toolbar, true, title, "修改工作资料");
        tv_lizhi_time.setOnClickListener(this);
        tv_shangban_time.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The date views are clickable TextViews rather than EditTexts, so their text changes only
        // through the pickers.
        switch (v.getId()) {
            case R.id.bt_baocun:
                submit();
                break;
            case R.id.tv_lizhi_time:
                // A new picker is built on every click. The boolean array enables only the year,
                // month and day columns, matching the three labels, so no time of day is ever
                // picked.
                TimePickerView pvTime2 = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tv_lizhi_time.setText(getTime(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();
                pvTime2.show();
                break;
            case R.id.tv_shangban_time:
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tv_shangban_time.setText(getTime(date));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();
                pvTime.show();
                break;
        }
    }

    /**
     * Checks the fields in a fixed order (position, company, duties, start, end) and stops at the
     * first empty one, toasting only that field's label. Because the text is trimmed, input of
     * only spaces counts as empty.
     */
    private void submit() {
        String zhiwei = et_zhiwei.getText().toString().trim();
        if (TextUtils.isEmpty(zhiwei)) {
            Toast.makeText(this, "当前职务", Toast.LENGTH_SHORT).show();
        } else {
            String name = et_gongsi_name.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this, "公司名称", Toast.LENGTH_SHORT).show();
            } else {
                String zhizeyeji = et_zhizeyeji.getText().toString().trim();
                if (TextUtils.isEmpty(zhizeyeji)) {
                    Toast.makeText(this, "职责业绩", Toast.LENGTH_SHORT).show();
                } else {
                    String beginwork = tv_shangban_time.getText().toString().trim();
                    if (TextUtils.isEmpty(beginwork)) {
                        Toast.makeText(this, "上班时间", Toast.LENGTH_SHORT).show();
                    } else {
                        String lizhitime = tv_lizhi_time.getText().toString().trim();
                        if (TextUtils.isEmpty(lizhitime)) {
                            Toast.makeText(this, "离职时间", Toast.LENGTH_SHORT).show();
                        } else {
                            // If the stored uid is null, String.valueOf turns it into the text
                            // null, so the id is sent as the quoted string "null" rather than a
                            // JSON null.
                            String uid= SPUtils.getUid();
                            // values are quoted and escaped so user input cannot break the JSON
                            json="{\"id\":"+JSONObject.quote(String.valueOf(uid))+",\"company_name\":"+JSONObject.quote(name)+",\"position\":"+JSONObject.quote(zhiwei)+",\"begin_time\":"+JSONObject.quote(beginwork)+",\"end_time\":"+JSONObject.quote(lizhitime)+",\"performance\":"+JSONObject.quote(zhizeyeji)+"}";
                            // json must be assigned before this call, because getJson returns
                            // whatever the field holds at that moment.
                            presenter.initData(2);
                        }
                    }
                }
            }
        }

    }

    @Override
    public String getUrl() {
        // Endpoint constant from Api, used as the target of this screen's update request.
        return Api.QiuZhi_geren_xiugaigongzuo;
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
        // Keeps the dialog handle so that hideDialog closes this same instance.
        dialog = MyDialog.ShowDialog(this);

    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);

    }

    @Override
    public void setData(Object oBean) {
        // The feedback shown is whatever the response object's toString returns.
        ToastUtils.showShortToast(oBean.toString());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /**
     * Formats the date as a four-digit year, a two-digit month and a two-digit day joined by
     * hyphens, using the default locale and time zone. A new formatter is made on each call, so
     * none is shared between calls.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
