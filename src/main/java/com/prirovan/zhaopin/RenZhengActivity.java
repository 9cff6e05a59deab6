/*
 * Collects an organisation's verification details and sends them as JSON. Tapping the image offers
 * camera or gallery. The chosen file is uploaded through QiNiuUtils, whose callback stores the
 * returned URL in titleImage and posts message 200 so the handler shows the picture. Tapping the
 * nature field opens a two-option picker, and the submit button runs submit, which validates the
 * fields, builds json and asks the presenter to send it. As InternetContract.View, the activity
 * supplies the endpoint and payload and receives the loading-dialog, result and error calls.
 */
package com.prirovan.zhaopin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.prirovan.R;
import com.prirovan.common.Api;
import com.prirovan.common.BaseActivity;
import com.prirovan.common.base.MyDialog;
import com.prirovan.common.baseinternet.contract.InternetContract;
import com.prirovan.common.baseinternet.presenter.InternetPresenterImpl;
import com.prirovan.qiniu.FileUtils;
import com.prirovan.qiniu.QiNiuUtils;
import com.qsfan.qsfutils.utils.PublicUtils;
import com.qsfan.qsfutils.utils.SPUtils;
import com.qsfan.qsfutils.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RenZhengActivity extends BaseActivity implements View.OnClickListener, InternetContract.View {
    private Toolbar toolbar;
    private TextView title;
    private TextView tv_renzhengxuzhi;
    private ImageView image;//图片选择
    private Button bt_up_image;//上传图片


    /**
     * Request codes for the two image sources. onActivityResult switches on them to tell a camera
     * capture from a gallery pick.
     */
    private static final int MSG_TAKE_PHOTO = 1;
    private static final int CHOSE_PIC_PHOTO = 2;
    /**
     * Directory (ending in a separator) and name of the capture file. takePhoto sets them, and
     * onActivityResult joins them to find the photo.
     */
    private String mFilePath;
    private String mFileName;

    /**
     * Empty until an upload callback fires, and submit refuses to send while it is empty, so a
     * photo must be uploaded before submitting.
     */
    private String titleImage;//uploaded image url
    private TextView tv_jg_xingzhi;
    private EditText et_jg_name;
    private EditText et_jg_addr;
    private EditText et_jg_u_name;
    private EditText et_jg_u_mobile;
    private EditText et_jg_u_email;

    /**
     * The presenter is built with this activity as its view at field initialisation, before
     * onCreate runs.
     */
    private InternetContract.Presenter presenter = new InternetPresenterImpl(this);
    private Dialog dialog;
    /**
     * Holds the payload built by the last successful submit, and getJson returns it. It stays null
     * until a submission passes validation.
     */
    private String json;
    private String url;
    private Object bean;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ren_zheng);
        initView();

    }

    private void initView() {
        title = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        image = (ImageView) findViewById(R.id.image);
        tv_renzhengxuzhi = (TextView) findViewById(R.id.tv_renzhengxuzhi);
        bt_up_image = (Button) findViewById(R.id.bt_up_image);
        initToolbar(toolbar, true, title, "单位认证");
        bt_up_image.setOnClickListener(this);
        image.setOnClickListener(this);
        et_jg_name = (EditText) findViewById(R.id.et_jg_name);
        et_jg_addr = (EditText) findViewById(R.id.et_jg_addr);
        tv_jg_xingzhi = (TextView) findViewById(R.id.tv_jg_xingzhi);
        tv_jg_xingzhi.setOnClickListener(this);
        et_jg_u_name = (EditText) findViewById(R.id.et_jg_u_name);
        et_jg_u_mobile = (EditText) findViewById(R.id.et_jg_u_mobile);
        et_jg_u_email = (EditText) findViewById(R.id.et_jg_u_email);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_up_image:

                submit();

                break;
            case R.id.image:
                openCamera();
                break;
            case R.id.tv_jg_xingzhi:
                // A fresh list is built on each tap. The picker callback reads it by the selected
                // index, so options1 0 writes "公立" into the field and 1 writes "私立".
                final List<String> xingzhi = new ArrayList<>();
                xingzhi.clear();
                xingzhi.add("公立");
                xingzhi.add("私立");
                OptionsPickerView oxingzhi = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_jg_xingzhi.setText(xingzhi.get(options1));
                    }
                }).build();
                oxingzhi.setPicker(xingzhi);
                oxingzhi.show();

                break;
        }
    }

    /**
     * Lets the user take a photo or pick one from the gallery
     */
    private void openCamera() {


        // which is the index into the items array: 0 starts the camera, and 1 opens the gallery.
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍摄照片", "从相册选择"}, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                //拍摄照片
                                takePhoto();
                                break;
                            case 1:
                                chosePic();
                                //选择本地照片
                                break;
                        }
                    }
                }).show();
    }


    private void chosePic() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, CHOSE_PIC_PHOTO);
    }

    /**
     * take picture
     */
    private void takePhoto() {
        FileUtils.init();
        // FileUtils.init runs first so that getFileDir can supply the target directory. The
        // trailing separator lets onActivityResult join directory and file name directly.
        mFilePath = FileUtils.getFileDir() + File.separator;

        // A file is created and the camera started only when external storage is mounted.
        // Otherwise the method just logs, and mFileName keeps its previous value.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            File path = new File(mFilePath);
            if (!path.exists()) {
                path.mkdirs();
            }


            String uid = SPUtils.getUid();
            // The timestamp and uid keep names distinct per shot, e.g. time 123 and uid "42" give
            // "IMG-12342.jpg".
            mFileName = "IMG-" + System.currentTimeMillis() + uid + ".jpg";

            File file = new File(path, mFileName);
            // A leftover file with the same name is removed, so the capture writes to an empty
            // target.
            if (file.exists()) {
                file.delete();
            }
            FileUtils.startActionCapture(this, file, MSG_TAKE_PHOTO);
        } else {
            Log.e("main", "sdcard not exists");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String imagePath;
        switch (requestCode) {
            case MSG_TAKE_PHOTO:
                // A cancelled capture, or a new instance that never ran takePhoto, uploads nothing.
                if (resultCode != RESULT_OK || mFileName == null) {
                    break;
                }
                imagePath = mFilePath + mFileName;

                // The listener stores the returned URL and signals the handler instead of touching
                // the ImageView itself.
                QiNiuUtils qiNiuUtils = new QiNiuUtils();
                qiNiuUtils.upImage(this, imagePath);
                qiNiuUtils.setGetUrlLinster(new QiNiuUtils.getUrlLinster() {
                    @Override
                    public void getUrl(String s) {
                        titleImage = s;
                        handler.sendEmptyMessage(200);
                    }
                });
                break;
            case CHOSE_PIC_PHOTO:
                try {
                    // If data is null, the NullPointerException from getData is caught below and
                    // nothing is uploaded.
                    Uri selectedImage = data.getData();

                    // The content URI is resolved through the media store. The DATA column of the
                    // first row gives the file path that upImage takes.
                    Cursor cursor = getContentResolver().query(
                            selectedImage, null, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            String picturePath = cursor.getString(columnIndex);
                            QiNiuUtils qiniu = new QiNiuUtils();
                            qiniu.upImage(this, picturePath);
                            qiniu.setGetUrlLinster(new QiNiuUtils.getUrlLinster() {
                                @Override
                                public void getUrl(String s) {
                                    titleImage = s;
                                    handler.sendEmptyMessage(200);
                                }
                            });

                        }
                        cursor.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


        }
    }

    /**
     * Created without a Looper argument, the handler is tied to the thread that builds the
     * activity, the main thread. Message 200 therefore loads titleImage into the view there,
     * whichever thread the upload callback ran on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 200:
                    PublicUtils.setNetImage(RenZhengActivity.this, titleImage, image);
                    System.out.println(">>执行上传动作>");
                    break;

            }
        }
    };

    @Override
    public String getUrl() {
        return Api.ZhaoPin_GongSi_RenZheng;
    }

    @Override
    public String getJson() {
        return json;
    }

    @Override
    public Object getBean() {
        return bean;
    }

    @Override
    public void showDialog() {
        // The dialog handle is kept so that hideDialog closes the same instance.
        dialog = MyDialog.ShowDialog(this);

    }

    @Override
    public void hideDialog() {
        MyDialog.CloseDialog(dialog);
    }

    @Override
    public void setData(Object oBean) {
        ToastUtils.showShortToast(oBean.toString());
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    /**
     * Fields are checked in this order: name, address, contact, mobile, email, photo. The first
     * empty one shows its message and stops the method, so a missing name hides any later gaps.
     * Nature is not checked and is sent as whatever text the field holds.
     */
    private void submit() {
        String name = et_jg_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "机构名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String addr = et_jg_addr.getText().toString().trim();
        if (TextUtils.isEmpty(addr)) {
            Toast.makeText(this, "机构地址不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String u_name = et_jg_u_name.getText().toString().trim();
        if (TextUtils.isEmpty(u_name)) {
            Toast.makeText(this, "联系人不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String mobile = et_jg_u_mobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        String email = et_jg_u_email.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, "邮箱不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(titleImage)) {
            Toast.makeText(this, "请上传照片", Toast.LENGTH_SHORT).show();
            return;
        }

        String xingzhi = tv_jg_xingzhi.getText().toString().trim();

        String uid = SPUtils.getUid();
        // JSONObject escapes the user's input
        JSONObject object = new JSONObject();
        try {
            // String.valueOf turns a null uid or titleImage into the text "null".
            object.put("id", String.valueOf(uid));
            object.put("pic", String.valueOf(titleImage));
            object.put("company_name", name);
            object.put("place", addr);
            object.put("nature", xingzhi);
            object.put("name", u_name);
            object.put("tel", mobile);
            object.put("email", email);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // json is assigned before initData, so getJson returns this payload. The argument 2 is
        // passed as given.
        json = object.toString();

        presenter.initData(2);
    }
}
