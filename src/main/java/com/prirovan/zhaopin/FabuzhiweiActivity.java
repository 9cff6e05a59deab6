/*
 * Screen for entering and posting a job listing. Typed values come from EditTexts, the other rows
 * are filled by single-column OptionsPickerView lists or by CityPickerActivity results, and
 * bt_fabu runs submit. submit checks six typed fields, concatenates every value into a JSON string
 * kept in json, then starts the presenter, which this activity serves through getUrl, getJson and
 * the dialog, data and error callbacks. Views are looked up twice: the pickers write through the
 * @Bind fields, while submit and onActivityResult use the underscore fields from initView, both
 * resolving the same ids in the same content view.
 */
package com.prirovan.zhaopin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.qsfan.qsfutils.utils.LogUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;
import com.zaaach.citypicker.CityPickerActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements InternetContract.View so the presenter built below, with this as its view, can call
 * back into the activity.
 */
public class FabuzhiweiActivity extends BaseActivity implements InternetContract.View{



    /**
     * Package-private so FabuzhiweiActivity$$ViewBinder can assign them. They stay null until
     * ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_zhiwei_name)
    EditText etZhiweiName;
    @Bind(R.id.tv_zhiweileibie)
    TextView tvZhiweileibie;
    @Bind(R.id.ll_zhiweileibie)
    LinearLayout llZhiweileibie;
    @Bind(R.id.tv_xinzi)
    TextView tvXinzi;
    @Bind(R.id.ll_xinzi)
    LinearLayout llXinzi;
    @Bind(R.id.tv_zhiweixingzhi)
    TextView tvZhiweixingzhi;
    @Bind(R.id.ll_zhiweixingzhi)
    LinearLayout llZhiweixingzhi;
    @Bind(R.id.tv_shangban_addr)
    TextView tvShangbanAddr;
    @Bind(R.id.ll_shangban_addr)
    LinearLayout llShangbanAddr;
    @Bind(R.id.et_zhaopin_num)
    EditText etZhaopinNum;
    @Bind(R.id.tv_xueli)
    TextView tvXueli;
    @Bind(R.id.ll_xuelie)
    LinearLayout llXuelie;
    @Bind(R.id.tv_gongzuonianxian)
    TextView tvGongzuonianxian;
    @Bind(R.id.ll_fabu_gongzuonianxian)
    LinearLayout llFabuGongzuonianxian;
    @Bind(R.id.et_miaoshu)
    EditText etMiaoshu;
    @Bind(R.id.ll_fabu_miaoshu)
    LinearLayout llFabuMiaoshu;
    @Bind(R.id.et_fuli)
    EditText etFuli;
    @Bind(R.id.ll_fabu_fuli)
    LinearLayout llFabuFuli;
    @Bind(R.id.tv_addr)
    TextView tvAddr;
    @Bind(R.id.ll_fabu_addr)
    LinearLayout llFabuAddr;
    @Bind(R.id.tv_shichang)
    TextView tvShichang;
    @Bind(R.id.ll_fabu_shichang)
    LinearLayout llFabuShichang;
    @Bind(R.id.bt_yulan)
    Button btYulan;
    @Bind(R.id.bt_fabu)
    Button btFabu;
    private TextView tv_zhiweileibie;
    private EditText et_zhiwei_name;
    private LinearLayout ll_zhiweileibie;
    private TextView tv_xinzi;
    private LinearLayout ll_xinzi;
    private TextView tv_zhiweixingzhi;
    private LinearLayout ll_zhiweixingzhi;
    private TextView tv_shangban_addr;
    private LinearLayout ll_shangban_addr;
    private EditText et_zhaopin_num;
    private TextView tv_xueli;
    private LinearLayout ll_xuelie;
    private TextView tv_gongzuonianxian;
    private LinearLayout ll_fabu_gongzuonianxian;
    private EditText et_miaoshu;
    private LinearLayout ll_fabu_miaoshu;
    private EditText et_fuli;
    private LinearLayout ll_fabu_fuli;
    private TextView tv_addr;
    private LinearLayout ll_fabu_addr;
    private TextView tv_shichang;
    private LinearLayout ll_fabu_shichang;
    private Button bt_yulan;
    private Button bt_fabu;
    /**
     * Holds the dialog from showDialog so hideDialog can close it. It is null until showDialog
     * first runs.
     */
    private Dialog dialog;
    /**
     * Request body built by submit and handed out by getJson. It is null until a submit gets past
     * all its checks, and each later submit replaces it.
     */
    private String json;
    private EditText et_gongsi_guimo;
    private EditText et_gongsi_name;
    private String[] leibie = {"舞蹈","音乐","戏剧影视","美术","广告传媒"};
    private String[] fenlei = {"互联网","电子通讯", "房地产","金融","消费品","汽车", "服务", "传媒","贸易物流","医疗","能源", "农林牧渔", "其他行业"};
    private String[] f1={"计算机软件", "IT服务", "互联网电商", "网络游戏"};
    private String[] f2={"计算机硬件", "电子", "通讯工程"};
    private String[] f3={"建筑工程", "房地产服务", "规划设计"};
    private String[] f4={"银行", "保险", "投资", "会计/审计", "拍卖典当", "信托担保"};
    private String[] f5={"快消品", "服装","家电", "办公设备", "批发零售", "奢侈品", "工艺品"};
    private String[] f6={"印刷，包装", "工业自动化", "汽车摩托车", "机械制造", "原料加工"};
    private String[] f7={"中介服务", "专业咨询", "酒店餐饮", "休闲娱乐", "外包服务", "检测认证", "租赁服务"};
    private String[] f8={"广告展会", "影视文化", "教育培训"};
    private String[] f9={"进出口贸易", "运输物流", "航空航天"};
    private String[] f10={"生物制药", "医疗保健", "医疗器械"};
    private String[] f11={"环保", "化工", "采掘.冶炼", "能源.水利", "新能源"};
    private String[] f12={"农林牧渔", "其他行业"};
    private String[] f13={"其他行业"};
    /**
     * Created during field initialization, before onCreate runs, with this activity as its view.
     * submit calls it only after json is set.
     */
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because initView and ButterKnife.bind both look up ids in
        // it, and bind fails on any required id it cannot find.
        setContentView(R.layout.activity_fabuzhiwei);
        initView();
        // initView and bind fill separate fields, so their order relative to each other does not
        // matter. initToolbar below needs toolbar, which only this call assigns.
        ButterKnife.bind(this);
        initToolbar(toolbar,true,title,"发布职位");
    }

    /**
     * The years, salary, education, category and nature rows open a single-column picker over a
     * fixed list and write the chosen entry into the matching TextView. The two address rows open
     * the city picker, and ll_fabu_shichang does nothing. The id list must match the listeners ButterKnife attaches, so
     * rows left out here, such as ll_fabu_miaoshu, get no click handling.
     */
    @OnClick({R.id.ll_fabu_gongzuonianxian, R.id.ll_shangban_addr, R.id.ll_xinzi, R.id.ll_xuelie, R.id.ll_zhiweileibie, R.id.ll_zhiweixingzhi, R.id.ll_fabu_addr, R.id.ll_fabu_shichang, R.id.bt_yulan, R.id.bt_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fabu_gongzuonianxian:
                // Built anew on every click and captured by the listener, so options1 indexes
                // exactly this list. Picking the third entry gives options1 = 2 and writes "3-5年"
                // into tvGongzuonianxian.
                final List<String> nianxian = new ArrayList<>();
                nianxian.clear();
                nianxian.add("1年以下");
                nianxian.add("1-3年");
                nianxian.add("3-5年");
                nianxian.add("5-10年");
                nianxian.add("10年以上");
                OptionsPickerView onianxian = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tvGongzuonianxian.setText(nianxian.get(options1));
                    }
                }).build();
                // With a single list passed, the callback reads only options1; option2 and
                // options3 are ignored.
                onianxian.setPicker(nianxian);
                onianxian.show();break;
            case R.id.bt_yulan:break;
            // Only this button leads to a network request; validation and the request body are
            // handled in submit.
            case R.id.bt_fabu:submit();break;
            case R.id.ll_fabu_addr:
                // Each address row starts the city picker with its own request code.
                startActivityForResult(new Intent(this, CityPickerActivity.class)
                        , REQUEST_CODE_PICK_ADDR);break;
            case R.id.ll_fabu_shichang:break;
            case R.id.ll_shangban_addr:
                startActivityForResult(new Intent(this, CityPickerActivity.class)
                        , REQUEST_CODE_PICK_CITY);break;
            // Ten entries, indexes 0 to 9. Choosing index 4 writes "1万-2万" into tvXinzi, and
            // submit later sends that text unchanged as compensation.
            case R.id.ll_xinzi:
                final List<String> xinzi= new ArrayList<>();
                xinzi.clear();
                xinzi.add("2000-4000");
                xinzi.add("4001-6000");
                xinzi.add("6001-8000");
                xinzi.add("8001-10000");
                xinzi.add("1万-2万");
                xinzi.add("2万-3万");
                xinzi.add("3万-4万");
                xinzi.add("4万-5万");
                xinzi.add("5万-10万");
                xinzi.add("10万+");
                OptionsPickerView optionsPickerView2 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tvXinzi.setText(xinzi.get(options1));
                    }
                }).build();
                optionsPickerView2.setPicker(xinzi);
                optionsPickerView2.show();break;
            // Six entries, so options1 runs from 0 to 5. The chosen text goes to tvXueli and later
            // to the background key in submit.
            case R.id.ll_xuelie:
                final List<String> xueli= new ArrayList<>();
                xueli.clear();
                xueli.add("高中");
                xueli.add("大专");
                xueli.add("本科");
                xueli.add("硕士");
                xueli.add("博士");
                xueli.add("博士以上");
                OptionsPickerView oxueli = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tvXueli.setText(xueli.get(options1));
                    }
                }).build();
                oxueli.setPicker(xueli);
                oxueli.show();break;
            // These five entries are written into tvZhiweileibie, whose text submit sends under
            // both industry and function.
            case R.id.ll_zhiweileibie:
                final List<String> zhiweileibie = new ArrayList<>();
                zhiweileibie.clear();
                zhiweileibie.add("舞蹈");
                zhiweileibie.add("音乐");
                zhiweileibie.add("戏剧影视");
                zhiweileibie.add("美术");
                zhiweileibie.add("广告传媒");
                OptionsPickerView ozhiweilei = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tvZhiweileibie.setText(zhiweileibie.get(options1));
                    }
                }).build();
                ozhiweilei.setPicker(zhiweileibie);
                ozhiweilei.show();break;
            // Two entries, so options1 is 0 or 1. The text becomes the type value in submit.
            case R.id.ll_zhiweixingzhi:
                final List<String> xingzhi = new ArrayList<>();
                xingzhi.clear();
                xingzhi.add("全职");
                xingzhi.add("兼职");
                OptionsPickerView optionsPickerView1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tvZhiweixingzhi.setText(xingzhi.get(options1));
                    }
                }).build();
                optionsPickerView1.setPicker(xingzhi);
                optionsPickerView1.show();break;
        }
    }
    private List<String> hangye1 = new ArrayList<>();
    private List<List<String>>hangye2 = new ArrayList<>();
    /**
     * CityPicker 界面返回的结果
     */
    private static final int REQUEST_CODE_PICK_CITY = 0;
    /**
     * The two codes must differ because onActivityResult uses them to choose the target row: 0
     * fills tv_shangban_addr and 1 fills tv_addr.
     */
    private static final int REQUEST_CODE_PICK_ADDR = 1;
    /**
     * Acts only on the two picker codes, and only when the result is RESULT_OK with data. A
     * cancelled picker or any other request code leaves both address rows unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_PICK_CITY || requestCode == REQUEST_CODE_PICK_ADDR)
            if (resultCode == RESULT_OK && data != null) {
                // The city name is read from the picked_city extra. For requestCode 1 the ternary
                // below sends it to tv_addr, and for 0 to tv_shangban_addr.
                String city = data.getStringExtra("picked_city");
                // The work address (tv_shangban_addr) is what submit later sends as "place".
                (requestCode == REQUEST_CODE_PICK_CITY ? tv_shangban_addr : tv_addr).setText(city);
            }
    }



    private void choseHangye() {
        hangye1.clear();
        hangye2.clear();
        List<String[]>fen = new ArrayList<>();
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
            List<String>fena = new ArrayList<>();
            for (int j = 0; j < strings.length; j++) {
                fena.add(strings[j]);
            }
            hangye2.add(fena);
        }

        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tvZhiweileibie.setText(hangye2.get(options1).get(option2));
            }
        }).build();
        optionsPickerView.setPicker(hangye1,hangye2);
        optionsPickerView.show();
    }

    /**
     * Must run after setContentView, since findViewById searches the inflated layout. It also
     * fills et_gongsi_name and et_gongsi_guimo, the only views submit needs that ButterKnife does
     * not bind.
     */
    private void initView() {
        et_zhiwei_name = (EditText) findViewById(R.id.et_zhiwei_name);
        tv_zhiweileibie = (TextView) findViewById(R.id.tv_zhiweileibie);
        ll_zhiweileibie = (LinearLayout) findViewById(R.id.ll_zhiweileibie);
        tv_xinzi = (TextView) findViewById(R.id.tv_xinzi);
        ll_xinzi = (LinearLayout) findViewById(R.id.ll_xinzi);
        tv_zhiweixingzhi = (TextView) findViewById(R.id.tv_zhiweixingzhi);
        ll_zhiweixingzhi = (LinearLayout) findViewById(R.id.ll_zhiweixingzhi);
        tv_shangban_addr = (TextView) findViewById(R.id.tv_shangban_addr);
        ll_shangban_addr = (LinearLayout) findViewById(R.id.ll_shangban_addr);
        et_zhaopin_num = (EditText) findViewById(R.id.et_zhaopin_num);
        tv_xueli = (TextView) findViewById(R.id.tv_xueli);
        ll_xuelie = (LinearLayout) findViewById(R.id.ll_xuelie);
        tv_gongzuonianxian = (TextView) findViewById(R.id.tv_gongzuonianxian);
        ll_fabu_gongzuonianxian = (LinearLayout) findViewById(R.id.ll_fabu_gongzuonianxian);
        et_miaoshu = (EditText) findViewById(R.id.et_miaoshu);
        ll_fabu_miaoshu = (LinearLayout) findViewById(R.id.ll_fabu_miaoshu);
        et_fuli = (EditText) findViewById(R.id.et_fuli);
        ll_fabu_fuli = (LinearLayout) findViewById(R.id.ll_fabu_fuli);
        tv_addr = (TextView) findViewById(R.id.tv_addr);
        ll_fabu_addr = (LinearLayout) findViewById(R.id.ll_fabu_addr);
        tv_shichang = (TextView) findViewById(R.id.tv_shichang);
        ll_fabu_shichang = (LinearLayout) findViewById(R.id.ll_fabu_shichang);
        bt_yulan = (Button) findViewById(R.id.bt_yulan);
        bt_fabu = (Button) findViewById(R.id.bt_fabu);
        et_gongsi_name = (EditText) findViewById(R.id.et_gongsi_name);
        et_gongsi_guimo = (EditText) findViewById(R.id.et_gongsi_guimo);
    }

    // Escapes user input so it stays inside its JSON string value
    private static String escapeJson(String value) {
        // JSONObject.quote escapes quotes, backslashes and control characters and wraps the result
        // in double quotes; the substring then removes those outer quotes. For the input a"b,
        // quote gives "a\"b" and this returns a\"b, which the caller places between its own
        // quotes.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Reads and trims the six typed fields in a fixed order and stops at the first empty one with
     * a toast, so the user sees one message at a time. Only after all six pass are the picker
     * rows, the uid and the JSON body assembled and the presenter started.
     */
    private void submit() {
        // trim runs before the emptiness check, so input made only of spaces counts as empty.
        String name = et_zhiwei_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入职位名称", Toast.LENGTH_SHORT).show();
            return;
        }
        // Kept as text and never parsed, so any non-empty input passes this check and goes out as
        // the num string.
        String  num = et_zhaopin_num.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            Toast.makeText(this, "招聘人数不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String  miaoshu = et_miaoshu.getText().toString().trim();
        if (TextUtils.isEmpty(miaoshu)) {
            Toast.makeText(this, "描述不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String  fuli = et_fuli.getText().toString().trim();
        if (TextUtils.isEmpty(fuli)) {
            Toast.makeText(this, "福利不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String  gongsiname = et_gongsi_name.getText().toString().trim();
        if (TextUtils.isEmpty(gongsiname)) {
            Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
            return;
        }
        String guimo = et_gongsi_guimo.getText().toString().trim();
        if (TextUtils.isEmpty(guimo)) {
            Toast.makeText(this, "请输入公司规模", Toast.LENGTH_SHORT).show();
            return;
        }
        // Rows filled by pickers are read without any check, so a row never picked sends whatever
        // text it currently shows.
        String leibie = tv_zhiweileibie.getText().toString().trim();
        String xinzi = tv_xinzi.getText().toString().trim();
        String leixing = tv_zhiweixingzhi.getText().toString().trim();
        String addr = tv_shangban_addr.getText().toString().trim();
        String xueli = tv_xueli.getText().toString().trim();
        String nianxian = tv_gongzuonianxian.getText().toString().trim();
        // Taken from SPUtils and sent as the id value.
        String  uid = SPUtils.getUid();
        // Typed values pass through escapeJson, while the values read from TextViews and the uid
        // are concatenated as they are. The same leibie text fills both industry and function, and
        // num goes out as a JSON string rather than a number.
        json = "{\"id\":\""+uid+"\",\"company_name\":\""+escapeJson(gongsiname)+"\",\"scale_busines\":\""+escapeJson(guimo)+"\",\"position\":\""+escapeJson(name)+"\",\"background\":\""+xueli+"\",\"work_years\":\""+nianxian+"\",\"industry\":\""+leibie+"\",\"function\":\""+leibie+"\",\"place\":\""+addr+"\",\"compensation\":\""+xinzi+"\",\"desc\":\""+escapeJson(miaoshu)+"\",\"welfare\":\""+escapeJson(fuli)+"\",\"type\":\""
                +leixing+"\",\"num\":\""+escapeJson(num)+"\"}";
        // Logs the body and the target URL before the request is started.
        LogUtils.v("json:"+json+"\nurl:"+Api.fabuzhiwei);
        // json is assigned above before this call, so any getJson call from here on returns the
        // body just built.
        presenter.initData(2);
    }

    /**
     * getUrl and getJson together answer the presenter's contract: the URL is fixed, while the
     * body changes with each submit.
     */
    @Override
    public String getUrl() {
        return Api.fabuzhiwei;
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
        // Stores the new dialog, replacing any earlier reference, so hideDialog closes only the
        // last one shown.
        dialog = MyDialog.ShowDialog(this);
    }

    @Override
    public void hideDialog() {
        // Passes the stored dialog, which is null if showDialog has not run yet.
        MyDialog.CloseDialog(dialog);
    }

    /**
     * Shows oBean's text as a short toast and then finishes the activity, so the form closes once
     * data arrives. oBean must be non-null for toString to work.
     */
    @Override
    public void setData(Object oBean) {
        ToastUtils.showShortToast(oBean.toString());
        finish();
    }

    /**
     * Only shows the message. The activity stays open with every field still filled, so bt_fabu
     * can be pressed again.
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }
}
