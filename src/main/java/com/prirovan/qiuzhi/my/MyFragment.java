/*
 * Shows a user screen: on each view creation it asks a presenter for the data of the stored uid,
 * then fills the name, avatar and three counts from the reply. Taps on the rows become navigation,
 * cache clearing or a version toast. Tapping the avatar offers camera or gallery. The chosen file
 * is uploaded through QiNiuUtils, whose URL callback posts message 200 to handler; the handler
 * then shows the new avatar and sends a second request with id and pic. Both requests go through
 * one presenter and read url, json and qiuZhiMyBean from this fragment's getters, and imageType
 * tells setData which reply it is receiving.
 */
package com.prirovan.qiuzhi.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirovan.MainActivity;
import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.WebActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.qiniu.FileUtils;
import com.prirovan.qiniu.QiNiuUtils;
import com.prirovan.qiuzhi.my.bean.QiuZhiMyBean;
import com.prirovan.zhaopin.IdeaActivity;
import com.qsfan.qsfutils.utils.AppUtils;
import com.qsfan.qsfutils.utils.LogUtils;
import com.qsfan.qsfutils.utils.PublicUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;
import com.qsfan.qsfutils.view.MyCircularImageView;

import java.io.File;

/**
 * Acts as the presenter's view: the presenter is constructed with this instance, and the five
 * InternetContract.View overrides below supply request data and receive results.
 */
public class MyFragment extends Fragment implements InternetContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static final String TAG = "MyFragment";
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.mycircularimageview)
    MyCircularImageView mycircularimageview;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_zhichengxinyong)
    TextView tvZhichengxinyong;
    @Bind(R.id.ll_zhichangxinyong)
    LinearLayout llZhichangxinyong;
    @Bind(R.id.tv_yingpinjilu)
    TextView tvYingpinjilu;
    @Bind(R.id.ll_yingpinjilu)
    LinearLayout llYingpinjilu;
    @Bind(R.id.tv_shuikanguowo)
    TextView tvShuikanguowo;
    @Bind(R.id.ll_shuikanguowo)
    LinearLayout llShuikanguowo;
    @Bind(R.id.ll_gerenjianli)
    LinearLayout llGerenjianli;
    @Bind(R.id.ll_wodeshoucang)
    LinearLayout llWodeshoucang;
    @Bind(R.id.ll_yinsishezhi)
    LinearLayout llYinsishezhi;
    @Bind(R.id.ll_shenfenxuanze)
    LinearLayout llShenfenxuanze;
    @Bind(R.id.ll_clear)
    LinearLayout llClear;
    @Bind(R.id.ll_idear)
    LinearLayout llIdear;
    @Bind(R.id.ll_banben)
    LinearLayout llBanben;
    @Bind(R.id.ll_about_us)
    LinearLayout llAboutUs;

    private String mParam1;
    private String mParam2;
    /**
     * The field values set just before each initData call are what getUrl, getJson and getBean
     * return to it.
     */
    private InternetContract.Presenter presenter=new InternetPresenterImpl(this);
    private Dialog dialog;
    /**
     * 0 means the next setData reply is the profile load, and 1 means it acknowledges the avatar
     * update. The value stays 1 after an upload until onCreateView sets it back to 0.
     */
    private int imageType=0;
    /**
     * Only ever assigned Api.QiuZhiMy, so the profile load and the avatar update both use this
     * address.
     */
    private String url= Api.QiuZhiMy;
    /**
     * Request body returned by getJson; it is rebuilt before each initData call, as in
     * onCreateView and the handler.
     */
    private String json;
    /**
     * Starts as an empty bean so getBean has an object before the first reply; setData replaces it
     * with the object it receives.
     */
    private QiuZhiMyBean qiuZhiMyBean = new QiuZhiMyBean();
    /**
     * Request codes for the capture and pick results; onActivityResult tells camera results (1)
     * from gallery picks (2) by them.
     */
    private static final int MSG_TAKE_PHOTO = 0x01;
    private String uid;
    private static final int CHOSE_PIC_PHOTO = 0x02;
    /**
     * Name and directory of the camera file, set in takePhoto and joined in onActivityResult;
     * mFilePath already ends with a separator.
     */
    private String mFileName;
    private String mFilePath;
    /**
     * URL of the uploaded avatar, written by the upload callback and read by the handler when
     * message 200 arrives.
     */
    private String titleImage;
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, so the upload
     * callbacks reach the view and the presenter here through sendEmptyMessage(200), whatever
     * thread those callbacks run on.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 200:
                    PublicUtils.setNetImage(getContext(), titleImage,mycircularimageview);
                    System.out.println(">>执行上传动作>");
                    // With uid "42" and titleImage "u" this gives {"id":"42","pic":"u"}.
                    json="{\"id\":"+"\""+uid+"\""+",\"pic\":"+"\""+titleImage+"\"}";
                    // Set before initData so that the reply takes the upload branch of setData.
                    imageType=1;
                    presenter.initData(2);
                    break;
            }
        }
    };

    public MyFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyFragment.
     */
    public static MyFragment newInstance(String param1, String param2) {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the public constructor instead of
        // newInstance, which leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Must run before anything touches the @Bind fields; it also installs the click listeners
        // that call onViewClicked.
        ButterKnife.bind(this,view);
        LogUtils.v("ahahha");

        // Every view creation resets the request to a profile load, even after an avatar upload
        // changed json and imageType.
        url= Api.QiuZhiMy;
        uid = SPUtils.getUid();

        // With uid "42" the body is {"id":"42"}.
        json="{\"id\":"+"\""+uid+"\"}";
        // 0 makes the reply to initData(0) land in the display branch of setData.
        imageType=0;
        presenter.initData(0);


        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the tvName check in setData catches replies that arrive after
        // this.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.iv_setting, R.id.mycircularimageview,R.id.tv_name,R.id.ll_zhichangxinyong,R.id.ll_yingpinjilu,
            R.id.ll_shuikanguowo,R.id.ll_gerenjianli,R.id.ll_wodeshoucang,R.id.ll_yinsishezhi,R.id.ll_shenfenxuanze,R.id.ll_clear
            ,R.id.ll_idear,R.id.ll_banben,R.id.ll_about_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                startActivity(new Intent(getContext(),SettingActivity.class));
                break;
            case R.id.mycircularimageview:
                openCamera();
                break;
            case R.id.ll_gerenjianli:
                startActivity(new Intent(getContext(),MyJianliActivity.class));
                break;
            case R.id.ll_zhichangxinyong:{
                // The block scope keeps this uid local; with uid 42 the page is BaseUrl +
                // "/index.php/apply/credit/show?id=42".
                String uid = SPUtils.getUid();
                Intent intentZhiChangXinYong = new Intent(getContext(), WebActivity.class);
                intentZhiChangXinYong.putExtra("title","职场信用");
                intentZhiChangXinYong.putExtra("url",Api.BaseUrl + "/index.php/apply/credit/show?id="+uid);
                startActivity(intentZhiChangXinYong);
            }
                break;
            case R.id.ll_yingpinjilu:
                startActivity(new Intent(getContext(),YinPinJiLuActivity.class));
                break;
            case R.id.ll_shuikanguowo:
                startActivity(new Intent(getContext(),ShuiKanGuoWoActivity.class));
                break;
            case R.id.ll_wodeshoucang:
                startActivity(new Intent(getContext(),CollectionActivity.class));
                break;
            case R.id.ll_yinsishezhi:
                break;
            case R.id.ll_shenfenxuanze:
                // The host activity is finished after launching MainActivity, so pressing back
                // does not return to this screen.
                startActivity(new Intent(getContext(),MainActivity.class));
                getActivity().finish();
                break;
            case R.id.ll_clear:
                // The toast appears only when cleanAppData returns true; otherwise the tap gives
                // no feedback.
                if(AppUtils.cleanAppData()){
                    ToastUtils.showShortToast("缓存已清除");
                }
                break;
            case R.id.ll_idear:
                startActivity(new Intent(getContext(), IdeaActivity.class));
                break;
            case R.id.ll_banben:
                String appVersionName = AppUtils.getAppVersionName(getContext());
                ToastUtils.showShortToast("当前版本号："+appVersionName);
                break;
            case R.id.ll_about_us:
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("title","关于我们");
                intent.putExtra("url",Api.BaseUrl + "/index.php/mobile/about/show");
                startActivity(intent);
                break;
        }
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getJson() {
        return  json;
    }

    @Override
    public Object getBean() {
        return qiuZhiMyBean;
    }

    @Override
    public void showDialog() {
        dialog = MyDialog.ShowDialog(getContext());
    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    /**
     * Receives the reply to whichever request ran last; imageType, not the type of the object,
     * selects the branch.
     */
    @Override
    public void setData(Object oBean) {
        if(imageType==0)
        {
            qiuZhiMyBean = (QiuZhiMyBean) oBean;
            // A reply that comes after onDestroyView finds the bound views null: nothing to show.
            if (tvName == null) {
                return;
            }
            LogUtils.v(qiuZhiMyBean.getData().toString());
            tvName.setText(qiuZhiMyBean.getData().getName());


            //默认图片
            PublicUtils.setNetImage(getContext(),qiuZhiMyBean.getData().getPic(),mycircularimageview,R.drawable.test_head1,R.drawable.test_head1);
            // Appending "" turns the value into a String, so setText receives text whatever type
            // the getter returns.
            tvShuikanguowo.setText(qiuZhiMyBean.getData().getLookme()+"");
            tvYingpinjilu.setText(qiuZhiMyBean.getData().getDelivery()+"");
            tvZhichengxinyong.setText(qiuZhiMyBean.getData().getCredit()+"");

        }else {
            // Upload branch: only a toast, because the handler has already shown the avatar before
            // this request.
            ToastUtils.showShortToast("上传成功");
        }

    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }
    /**
     * Item index 0 opens the camera and index 1 the gallery; which is that index.
     */
    private void openCamera() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(new String[]{"拍摄照片","从相册选择"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case 0:
                        takePhoto();
                        break;
                    case 1:
                        chosePic();
                        break;
                }

            }
        }).show();
    }

    private void chosePic() {
        // ACTION_PICK on the external images table returns a content Uri in the result data, which
        // is handled under CHOSE_PIC_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent,CHOSE_PIC_PHOTO);
    }

    private void takePhoto() {
        // init runs before getFileDir, whose directory holds the capture file.
        FileUtils.init();
        mFilePath = FileUtils.getFileDir() + File.separator;

        //判断SD卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(mFilePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            String uid = SPUtils.getUid();
            // Time plus uid gives the name: at millis 1000 with uid 42 the name is IMG-100042.jpg.
            mFileName = "IMG-" + System.currentTimeMillis() + uid+".jpg";
            file = new File(file, mFileName);
            // Removes any leftover file of that name so the capture writes a fresh one.
            if (file.exists()) {
                file.delete();
            }
            // MSG_TAKE_PHOTO is the request code that onActivityResult matches for this capture.
            FileUtils.startActionCapture(getActivity(), file, MSG_TAKE_PHOTO);
        } else {
            Log.e("main", "sdcard not exists");
        }
    }
    /**
     * Both branches upload a file through a new QiNiuUtils and end in message 200 to handler,
     * which updates the avatar and sends the pic request; resultCode is checked only for the
     * camera.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case MSG_TAKE_PHOTO:
                // A cancelled capture, or a new instance that never ran takePhoto, uploads nothing.
                if (resultCode != Activity.RESULT_OK || mFileName == null) {
                    break;
                }
                // The same file takePhoto created, since mFilePath and mFileName still hold the
                // values from that call.
                String path = mFilePath + mFileName;
                QiNiuUtils qiNiuUtils = new QiNiuUtils();
                qiNiuUtils.upImage(getContext(),path);
                qiNiuUtils.setGetUrlLinster(new QiNiuUtils.getUrlLinster() {
                    @Override
                    public void getUrl(String url) {
                        titleImage = url;
                        handler.sendEmptyMessage(200);
                    }
                });
                break;
            case CHOSE_PIC_PHOTO:
                try {

                    // A cancelled pick delivers null data, so getData throws and the catch below
                    // ends the branch with no upload.
                    Uri uri = data.getData();
                    ContentResolver cr = getContext().getContentResolver();
                    Cursor cursor = cr.query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        // The DATA column gives a file path, which is passed to upImage in place
                        // of the Uri.
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        String picturePath = cursor.getString(columnIndex);
                        QiNiuUtils qiNiuUtils1 = new QiNiuUtils();
                        qiNiuUtils1.upImage(getContext(),picturePath);
                        qiNiuUtils1.setGetUrlLinster(new QiNiuUtils.getUrlLinster() {
                            @Override
                            public void getUrl(String url) {
                                titleImage = url;
                                handler.sendEmptyMessage(200);
                            }
                        });
                    }
                    // Closed whether or not a row was found.
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
