/*
 * Edits the basic details of one résumé, whose id arrives in the launching intent under id. Most
 * fields are typed in. Sex and job status are picked from two-option lists, and the region comes
 * back from a city picker activity. Saving checks each field in a fixed order and stops at the
 * first empty one with a toast naming it. If all fields pass, it builds the JSON body and asks the
 * shared presenter to send it. On success the server message is toasted and the screen closes; on
 * failure the message is toasted and the form stays open.
 */
package com.prirovan.qiuzhi.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.qsfan.qsfutils.utils.ToastUtils;
import com.zaaach.citypicker.CityPickerActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ModifyGeRenActivity extends BaseActivity implements View.OnClickListener, InternetContract.View {
    private Toolbar toolbar;
    private TextView title;
    private Button bt_baocun;
    private EditText et_name, et_eag, et_mobile, et_email, et_zhiwei, et_gongsi_name, et_zhineng, et_hangye, et_xinzi;
    private EditText tv_gong_time;
    private TextView tv_zhuangtai, tv_sex, tv_addr;
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    private Dialog dialog;
    /**
     * Request body built by submit and returned by getJson; it stays empty until a save passes
     * every check.
     */
    private String json = "";
    /**
     * Résumé id from the intent, written into the body as is; if the extra is missing it is null,
     * and the body then carries the text null.
     */
    private String jianli_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_ge_ren);
        jianli_id = getIntent().getStringExtra("id");
        initView();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        et_name = (EditText) findViewById(R.id.et_name);
        tv_sex = (TextView) findViewById(R.id.tv_sex);
        et_eag = (EditText) findViewById(R.id.et_eag);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_email = (EditText) findViewById(R.id.et_email);
        tv_addr = (TextView) findViewById(R.id.tv_addr);
        tv_gong_time = (EditText) findViewById(R.id.tv_gong_time);
        et_zhiwei = (EditText) findViewById(R.id.et_zhiwei);
        et_gongsi_name = (EditText) findViewById(R.id.et_gongsi_name);
        et_zhineng = (EditText) findViewById(R.id.et_zhineng);
        et_hangye = (EditText) findViewById(R.id.et_hangye);
        et_xinzi = (EditText) findViewById(R.id.et_xinzi);
        tv_zhuangtai = (TextView) findViewById(R.id.tv_zhuangtai);
        bt_baocun = (Button) findViewById(R.id.bt_baocun);
        bt_baocun.setOnClickListener(this);
        initToolbar(toolbar, true, title, "修改个人资料");
        tv_zhuangtai.setOnClickListener(this);
        tv_sex.setOnClickListener(this);
        tv_addr.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_baocun:
                submit();
                break;
            case R.id.tv_addr:
                // The picked city comes back in onActivityResult under the same request code.
                startActivityForResult(new Intent(this, CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
            case R.id.tv_sex:
                List<String> sex = new ArrayList<>();
                sex.clear();
                sex.add("男");
                sex.add("女");

                OptionsPickerView optionsPickerView1 = new OptionsPickerView.Builder(this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // options1 is the index of the chosen entry, 0 for 男 and 1 for 女,
                                // so it maps straight into the list.
                                tv_sex.setText(sex.get(options1));
                            }
                        }).build();
                // Only one column is filled, so the listener reads options1 alone.
                optionsPickerView1.setPicker(sex);
                optionsPickerView1.show();
                break;
            case R.id.tv_zhuangtai:
                List<String> leibie = new ArrayList<>();
                leibie.clear();
                leibie.add("离职");
                leibie.add("在职");
                OptionsPickerView optionsPickerView2 = new OptionsPickerView.Builder(this,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Same mapping as the sex picker: index 0 gives 离职 and index 1
                                // gives 在职.
                                tv_zhuangtai.setText(leibie.get(options1));
                            }
                        }).build();
                optionsPickerView2.setPicker(leibie);
                optionsPickerView2.show();
                break;
        }
    }

    /**
     * Request code that pairs the city picker launch with its result.
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns a result other than RESULT_OK and leaves the region text
        // unchanged.
        if (requestCode == REQUEST_CODE_PICK_CITY && resultCode == RESULT_OK) {
            if (data != null) {
                // The city picker returns the chosen name under the extra key picked_city.
                String city = data.getStringExtra("picked_city");
                tv_addr.setText(city);
            }
        }
    }

    /**
     * Escapes a value for use inside a JSON string literal.
     */
    private static String escapeJson(String value) {
        // JSONObject.quote wraps the value in double quotes and escapes quotes, backslashes and
        // control characters; dropping the first and last characters leaves only the escaped body.
        // For example, a"b is quoted as "a\"b" and returned as a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    private void submit() {
        // validate
        String name = et_name.getText().toString().trim();
        // Checks run in form order and return at the first empty trimmed value, so only one toast
        // shows, and its text is that field's label.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String eag = et_eag.getText().toString().trim();
        if (TextUtils.isEmpty(eag)) {
            Toast.makeText(this, "年龄", Toast.LENGTH_SHORT).show();
            return;
        }

        String mobile = et_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        String email = et_email.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, "邮箱", Toast.LENGTH_SHORT).show();
            return;
        }

        String time = tv_gong_time.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            Toast.makeText(this, "工龄", Toast.LENGTH_SHORT).show();
            return;
        }
        String zhiwei = et_zhiwei.getText().toString().trim();
        if (TextUtils.isEmpty(zhiwei)) {
            Toast.makeText(this, "当前职务", Toast.LENGTH_SHORT).show();
            return;
        }
        String gongsiname = et_gongsi_name.getText().toString().trim();
        if (TextUtils.isEmpty(gongsiname)) {
            Toast.makeText(this, "公司名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Sex, region and status are filled by pickers rather than typed, but they are checked the
        // same way.
        String sex = tv_sex.getText().toString().trim();
        if (TextUtils.isEmpty(sex)) {
            Toast.makeText(this, "性别", Toast.LENGTH_SHORT).show();
            return;
        }
        String addr = tv_addr.getText().toString().trim();
        if (TextUtils.isEmpty(addr)) {
            Toast.makeText(this, "选择地区", Toast.LENGTH_SHORT).show();
            return;
        }
        String zhineng = et_zhineng.getText().toString().trim();
        if (TextUtils.isEmpty(zhineng)) {
            Toast.makeText(this, "职能", Toast.LENGTH_SHORT).show();
            return;
        }

        String hangye = et_hangye.getText().toString().trim();
        if (TextUtils.isEmpty(hangye)) {
            Toast.makeText(this, "行业", Toast.LENGTH_SHORT).show();
            return;
        }

        String xinzi = et_xinzi.getText().toString().trim();
        if (TextUtils.isEmpty(xinzi)) {
            Toast.makeText(this, "薪资", Toast.LENGTH_SHORT).show();
            return;
        }

        String zhiweizhuagtai = tv_zhuangtai.getText().toString().trim();
        if (TextUtils.isEmpty(zhiweizhuagtai)) {
            Toast.makeText(this, "职位状态", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each user value passes through escapeJson so quotes or backslashes typed into the form
        // keep the body valid JSON; for example, a name entered as 张"三 is sent as "name": "张\"三".
        // name_show and compensation_status are always sent as the fixed string 1.
        json = "{" +
                "\"id\": \"" + jianli_id + "\"," +
                "\"name\": \"" + escapeJson(name) + "\"," +
                "\"name_show\": \"1\"," +
                "\"gender\": \"" + escapeJson(sex) + "\"," +
                "\"birth\": \"" + escapeJson(eag) + "\"," +
                "\"place\": \"" + escapeJson(addr) + "\"," +
                "\"work_years\": \"" + escapeJson(time) + "\"," +
                "\"mobile\": \"" + escapeJson(mobile) + "\"," +
                "\"email\": \"" + escapeJson(email) + "\"," +
                "\"company_name\": \"" + escapeJson(gongsiname) + "\"," +
                "\"position\": \"" + escapeJson(zhiwei) + "\"," +
                "\"industry\": \"" + escapeJson(hangye) + "\"," +
                "\"function\": \"" + escapeJson(zhineng) + "\"," +
                "\"compensation\": \"" + escapeJson(xinzi) + "\"," +
                "\"compensation_status\": \"1\"," +
                "\"position_status\": \"" + escapeJson(zhiweizhuagtai) + "\"" +
                "}";
        // The presenter reads the body back through getJson, so json has to be assigned before
        // this call.
        presenter.initData(2);
    }

    @Override
    public String getUrl() {
        return Api.QiuZhi_geren_xiugaijibenjianli;
    }

    @Override
    public String getJson() {
        return json;
    }

    @Override
    public Object getBean() {
        // No bean to parse into; setData only uses the result's toString.
        return "";
    }

    @Override
    public void showDialog() {
        // Kept so hideDialog closes the same dialog instance.
        dialog = MyDialog.ShowDialog(this);
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        // Shows the result's text, then closes the screen and returns to the caller.
        ToastUtils.showShortToast(oBean.toString());
        finish();
    }

    @Override
    public void showError(String msg) {
        // The form stays open with its entries, so the user can press save again.
        ToastUtils.showShortToast(msg);
    }
}
