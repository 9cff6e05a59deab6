/*
 * Profile-completion screen that collects name, sex, region, industry, job function, work start
 * date, position and company, then posts them through the shared internet presenter. Taps on the
 * text views open pickers that write the chosen value back into those views, and the save button
 * runs submit, which checks every field, builds the request body into json and calls
 * presenter.initData. The activity is the presenter's view, so it supplies getUrl, getJson and
 * getBean and receives the dialog, setData and showError callbacks. A successful save stores
 * Api.IS_SHOW_MSG, and onCreate reads that flag to skip this screen afterwards.
 */
package com.prirovan.login;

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
import com.bigkoo.pickerview.TimePickerView;
import com.prirovan.MainActivity;
import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.login.bean.WanShanXinXiBean;
import com.qsfan.qsfutils.utils.LogUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;
import com.zaaach.citypicker.CityPickerActivity;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

//完善信息
public class XiuGaiZiLiaoActivity extends BaseActivity implements View.OnClickListener, InternetContract.View {

    private Toolbar toolbar;
    private TextView title;
    private EditText etName;
    private TextView tvSex;
    private TextView tvAddr;
    private TextView tvHangye;
    private EditText etZhineng;
    private TextView tvTime;
    private EditText etZhiwei;
    private EditText etGongsiName;
    private Button btBaocun;
    private static final int REQUEST_CODE_PICK_CITY = 0;
    /**
     * Built during field initialisation with this activity as its view, so the presenter can reach
     * the callbacks below. No views are bound yet at that point; initView runs later in onCreate.
     */
    private InternetContract.Presenter presenter=new InternetPresenterImpl(this);
    /**
     * Refilled on every tap of the sex view, so picker index 0 is always 男 and index 1 is always
     * 女.
     */
    private List<String> sex = new ArrayList<>();
    private List<String> hangye1 = new ArrayList<>();
    /**
     * Parallel to hangye1: entry i holds the sub-industries of fenlei[i]. The picker's second
     * column depends on this pairing.
     */
    private List<List<String>> hangye2 = new ArrayList<>();
    private List<String> hangye2list = new ArrayList<>();
    private List<String> hangye2list2 = new ArrayList<>();

    /**
     * Thirteen top-level industries, paired by position with f1 to f13 in choseHangye. Adding an
     * entry here without a matching sub-array makes fen.get(i) throw.
     */
    private String[] fenlei = new String[]{"互联网", "电子通讯", "房地产", "金融", "消费品", "汽车", "服务",
            "传媒", "贸易物流", "医疗", "能源", "农林牧渔", "其他行业"};
    private String[] f1 = new String[]{"计算机软件", "IT服务", "互联网电商", "网络游戏"};
    private String[] f2 = new String[]{"计算机硬件", "电子", "通讯工程"};
    private String[] f3 = new String[]{"建筑工程", "房地产服务", "规划设计"};
    private String[] f4 = new String[]{"银行", "保险", "投资", "会计/审计", "拍卖典当", "信托担保"};
    private String[] f5 = new String[]{"快消品", "服装", "家电", "办公设备", "批发零售", "奢侈品", "工艺品"};
    private String[] f6 = new String[]{"印刷，包装", "工业自动化", "汽车摩托车", "机械制造", "原料加工"};
    private String[] f7 = new String[]{"中介服务", "专业咨询", "酒店餐饮", "休闲娱乐", "外包服务", "检测认证", "租赁服务"};
    private String[] f8 = new String[]{"广告展会", "影视文化", "教育培训"};
    private String[] f9 = new String[]{"进出口贸易", "运输物流", "航空航天"};
    private String[] f10 = new String[]{"生物制药", "医疗保健", "医疗器械"};
    private String[] f11 = new String[]{"环保", "化工", "采掘.冶炼", "能源.水利", "新能源"};
    private String[] f12 = new String[]{"农林牧渔", "其他行业"};
    private String[] f13 = new String[]{"其他行业"};
    /**
     * Request body set only by submit after every check passes, and returned by getJson. It stays
     * null until the first valid save.
     */
    private String json;
    private Dialog dialog;
    /**
     * Handed to the presenter through getBean.
     */
    private WanShanXinXiBean wanShanXinXiBean=new WanShanXinXiBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiu_gai_zi_liao);

        // setData sets this flag after a successful save, so a returning user is sent on to
        // MainActivity and this activity finishes. initView still runs.
        boolean isShow= SPUtils.getBoolean(Api.IS_SHOW_MSG);
        LogUtils.v(isShow);
        if (isShow){
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }

        initView();
    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        etName = (EditText) findViewById(R.id.et_name);
        tvSex = (TextView) findViewById(R.id.tv_sex);
        tvAddr = (TextView) findViewById(R.id.tv_addr);
        tvHangye = (TextView) findViewById(R.id.tv_hangye);
        etZhineng = (EditText) findViewById(R.id.et_zhineng);
        tvTime = (TextView) findViewById(R.id.tv_time);
        etZhiwei = (EditText) findViewById(R.id.et_zhiwei);
        etGongsiName = (EditText) findViewById(R.id.et_gongsi_name);
        btBaocun = (Button) findViewById(R.id.bt_baocun);

        btBaocun.setOnClickListener(this);
        tvAddr.setOnClickListener(this);
        tvHangye.setOnClickListener(this);
        tvSex.setOnClickListener(this);
        tvTime.setOnClickListener(this);

        initToolbar(toolbar, true, title, "完善个人资料");
    }

    @Override
    public void onClick(View v) {
        // Declared outside the switch because only the sex case uses it, and a switch case cannot
        // hold a scoped declaration without braces.
        OptionsPickerView optionsPickerView;
        switch (v.getId()) {
            case R.id.bt_baocun://保存
                submit();

                break;
            case R.id.tv_addr:
                Intent intent = new Intent(this, CityPickerActivity.class);
                startActivityForResult(intent, REQUEST_CODE_PICK_CITY);

                break;
            case R.id.tv_hangye:
                choseHangye();
                break;
            case R.id.tv_sex:
                // Clearing first keeps the list at two entries however many times the picker is
                // opened.
                sex.clear();
                sex.add("男");
                sex.add("女");

                optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tvSex.setText(sex.get(options1));
                    }
                }).build();
                optionsPickerView.setPicker(sex);
                optionsPickerView.show();
                break;
            case R.id.tv_time:

                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvTime.setText(getTime(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "", "", "")
                        .build();
                // The wheel opens on today's date.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
        }

    }

    /**
     * Rebuilds both picker levels from the arrays on each call; clearing stops repeated taps from
     * duplicating them. Only the second-level name is shown. For example, options1 = 3 and
     * options2 = 2 give hangye2[3][2] = "投资", and the top-level choice "金融" is not kept.
     */
    private void choseHangye() {
        hangye1.clear();
        hangye2.clear();

        List<String[]> fen = new ArrayList<>();
        fen.clear();
        fen.add(f1);
        fen.add(f2);
        fen.add(f3);
        fen.add(f4);
        fen.add(f5);
        fen.add(f6);
        fen.add(f7);
        fen.add(f8);
        fen.add(f9);
        fen.add(f10);
        fen.add(f11);
        fen.add(f12);
        fen.add(f13);

        for (int i = 0; i < fenlei.length; i++) {
            hangye1.add(fenlei[i]);
            String[] strings = fen.get(i);
            List<String> fena = new ArrayList<>();
            for (int j = 0; j < strings.length; j++) {
                fena.add(strings[j]);
            }
            hangye2.add(fena);
        }

        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvHangye.setText(hangye2.get(options1).get(options2));
            }
        }).build();
        optionsPickerView.setPicker(hangye1, hangye2);
        optionsPickerView.show();//弹出
    }

    private void submit() {
        String name = etName.getText().toString().trim();
        // The checks run in screen order, and each stops at the first empty field with a toast. No
        // request is built until all eight fields hold text.
        if (TextUtils.isEmpty(name)){
            Toast.makeText(this, "姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        String sex = tvSex.getText().toString().trim();
        if (TextUtils.isEmpty(sex)){
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            return;
        }

        String addr = tvAddr.getText().toString().trim();
        if (TextUtils.isEmpty(addr)){
            Toast.makeText(this, "请选择地区", Toast.LENGTH_SHORT).show();
            return;
        }

        String hangye = tvHangye.getText().toString().trim();
        if (TextUtils.isEmpty(hangye)){
            Toast.makeText(this, "请选择行业", Toast.LENGTH_SHORT).show();
            return;
        }

        String zhineng = etZhineng.getText().toString().trim();
        if (TextUtils.isEmpty(zhineng)){
            Toast.makeText(this, "职能", Toast.LENGTH_SHORT).show();
            return;
        }

        String time = tvTime.getText().toString().trim();
        if (TextUtils.isEmpty(time)){
            Toast.makeText(this, "请选择工作时间", Toast.LENGTH_SHORT).show();
            return;
        }

        String zhiwei = etZhiwei.getText().toString().trim();
        if (TextUtils.isEmpty(zhiwei)){
            Toast.makeText(this, "当前职务", Toast.LENGTH_SHORT).show();
            return;
        }

        String nameGongsi = etGongsiName.getText().toString().trim();
        if (TextUtils.isEmpty(nameGongsi)){
            Toast.makeText(this, "公司名称", Toast.LENGTH_SHORT).show();
            return;
        }

        String uid = SPUtils.getUid();

        // Maps the picker text to the code sent to the server: 男 gives 1 and 女 gives 2. Any other
        // text keeps the default of 1.
        int gender = 1;
        if (sex.equals("男")){
            gender = 1;
        }else if (sex.equals("女")){
            gender = 2;
        }

        // user input is quoted so it cannot break out of its JSON string
        json="{\"id\":\""+uid+"\",\"name\":"+JSONObject.quote(name)+",\"name_show\":\"1\",\"gender\":\""+gender+"\"," +
                "\"place\":"+JSONObject.quote(addr)+",\"industry\":"+JSONObject.quote(hangye)+",\"function\":"+JSONObject.quote(zhineng)+"," +
                "\"beginwork\":"+JSONObject.quote(time)+",\"position\":"+JSONObject.quote(zhiwei)+",\"company\":"+JSONObject.quote(nameGongsi)+"}";

        // json must be assigned before this call, because getJson only returns the field.
        presenter.initData(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 选择城市回调
         */
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            // A cancelled pick or a null intent leaves the region text unchanged. Only results for
            // REQUEST_CODE_PICK_CITY are read, and the city comes from the "picked_city" extra.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String city = data.getStringExtra("picked_city");
                    tvAddr.setText(city);
                }
            }
        }
    }

    /**
     * Gives a four-digit year and a zero-padded month and day, each followed by 年, 月 or 日. That
     * same string is shown in tvTime and sent as beginwork.
     */
    private String getTime(Date date) {
        // A new formatter is made on every call, so no formatter instance is shared between calls.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return simpleDateFormat.format(date);
    }

    /**
     * Endpoint for the save request. It is constant, so every save goes to the same URL.
     */
    @Override
    public String getUrl() {
        return Api.WanShanMyDate;
    }

    @Override
    public String getJson() {
        return json;
    }

    @Override
    public Object getBean() {
        return wanShanXinXiBean;
    }

    @Override
    public void showDialog() {
        // The dialog is stored in a field so hideDialog can close the same instance.
        dialog = MyDialog.ShowDialog(this);
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        SPUtils.put(Api.IS_SHOW_MSG,true);
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
