/*
 * Shows the signed-in user's invitation page: a register link built from the user's profile, a QR
 * code of that link, and ways to copy, share or save it. initViews uses the profile cached in
 * UserInfoStore and goes to the network only when none is stored. Either way showUserInfo fills
 * the text views and starts a worker thread that renders the QR bitmap. That thread posts to
 * handler, and onHandleMessage then puts the bitmap in the image view and closes the progress
 * dialog. userInfo, shareUrl and qrBitmap are shared between these steps, so the share button and
 * the save dialog depend on them being set first.
 */
package com.talbenor.deal.activity.personage;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.base.BaseActivity;
import com.talbenor.deal.bean.personage.UserBean;
import com.talbenor.deal.bean.personage.UserInfoBean;
import com.talbenor.deal.callback.RequestCallback;
import com.talbenor.deal.http.HttpManager;
import com.talbenor.deal.session.UserInfoStore;
import com.talbenor.deal.utils.BitmapUtils;
import com.talbenor.deal.utils.ToastUtils;
import com.talbenor.deal.weight.LoadingDialog;
import com.talbenor.deal.weight.SharePopup;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ShareActivity extends BaseActivity {
  @BindView(R.id.tv_user_name)
  TextView tvUserName;
  @BindView(R.id.tv_account_number)
  TextView tvAccountNumber;
  @BindView(R.id.iv_code_photo)
  ImageView ivCodePhoto;
  @BindView(R.id.tv_content)
  TextView tvContent;
  /**
   * Stays null until a cached or fetched profile arrives; the title share button checks it before
   * building the popup.
   */
  private UserInfoBean userInfo;
  /**
   * Built by showUserInfo; the same string is shown, copied, shared and encoded into the QR code.
   */
  private String shareUrl;
  /**
   * Written on the worker thread and read after the handler message arrives; null until rendering
   * finishes.
   */
  private Bitmap qrBitmap;
  /**
   * Created on the first tap and reused afterwards, so it keeps the text and link it was first
   * given.
   */
  private SharePopup sharePopup;
  private AlertDialog saveDialog;
  private LoadingDialog loadingDialog;

  /**
   * The link depends on the profile type. Type "4" puts the mobile in username, type "5" puts the
   * center user in username and the mobile in directUser, and any other type gives the bare
   * register link. Example: type "4" with mobile 123 gives the link ending in ?username=123. Null
   * data does nothing, so no QR thread starts.
   */
  private void showUserInfo(UserInfoBean data) {
    if (data != null) {
      if ("4".equals(data.getType())) {
        shareUrl = "http://trade.shop.example/#/register?username=" + data.getMobile();
      } else if ("5".equals(data.getType())) {
        shareUrl = "http://trade.shop.example/#/register?username="+data.getCenterUser()+"&directUser=" + data.getMobile();
      } else {
        shareUrl = "http://trade.shop.example/#/register";
      }
      tvUserName.setText("欢迎," + data.getCname());
      tvAccountNumber.setText("账号: " + data.getMobile());
      tvContent.setText(shareUrl);
      tvContent.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          // Copies whatever the content view shows, which is shareUrl.
          ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
          cmb.setText(tvContent.getText().toString());
          ToastUtils.showSuccess(titleText, "链接复制成功");
          return false;
        }
      });
      // Kept in a field because onHandleMessage dismisses it once the bitmap is ready.
      loadingDialog = new LoadingDialog(context, "正在生成二维码图片...");
      loadingDialog.show();
      // Renders a 500 by 500 QR image off the calling thread and hands the result over through
      // handler instead of touching views here.
      new Thread(new Runnable() {
        @Override
        public void run() {
          qrBitmap = CodeUtils.createImage(shareUrl, 500, 500, null);
          // onHandleMessage does not read the message code, so any message on this handler shows
          // the bitmap.
          handler.sendEmptyMessage(0x3e8);
        }
      }).start();
    }
  }

  /**
   * Used only when nothing is cached. On status 1 with data, the profile is stored so later visits
   * skip this request, then the page is filled. Other statuses toast the server message, and
   * request errors toast the error text.
   */
  private void loadUserInfo() {
    String url = "https://trade.shop.example/api/user/findUserBasic/";
    HttpManager.getInstance().getWithParams(context, "个人信息获取中...", true, url, UserBean.class, null, new RequestCallback() {
      @Override
      public void onSuccess(Object data) {
        if (data != null) {
          UserBean userBean = (UserBean) data;
          if (userBean.getStatus() == 1) {
            if (userBean.getData() != null) {
              if (userBean.getData() != null) {
                UserInfoStore.saveUser(userBean.getData());
                userInfo = userBean.getData();
                showUserInfo(userBean.getData());
              }
            }
          } else {
            ToastUtils.showError(titleText, userBean.getMessage());
          }
        }
      }

      @Override
      public void onError(int code, String message) {
        ToastUtils.showMessage(titleText, message);
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_share;
  }

  @Override
  public void initViews() {
    super.initViews();
    // Must run before showUserInfo, which writes to the bound text views.
    ButterKnife.bind(this);
    userInfo = UserInfoStore.loadUser();
    if (userInfo != null) {
      showUserInfo(userInfo);
    } else {
      loadUserInfo();
    }
    // The share popup's link and invitation text come from the shareUrl and userInfo available at
    // the first tap.
    initTitleBar(false, "分享", null, null, 0, R.drawable.icon_share, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (userInfo == null) return; // the profile has not come yet
        if (sharePopup == null) {
          sharePopup = new SharePopup(context, v);
          sharePopup.setShareData("云桥电商", shareUrl, userInfo.getCname() + "邀请您加入云桥电商一起赚大钱,已经有5万小伙伴加入了云桥，你也赶快来加入吧!", "http://crm.shop.example/files/appimage/c7e0420e516c462eb09a95d49081d445.jpg");
        }
        sharePopup.show();
      }
    });
  }

  @Override
  public void initData() {
    super.initData();
    //长按保存到相册
    ivCodePhoto.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // Built on the first long press and reused; confirming saves whatever qrBitmap holds at
        // that moment.
        if (saveDialog == null) {
          saveDialog = new AlertDialog.Builder(context)
                  .setTitle("保存")
                  .setMessage("您确定将二维码图片保存到本地相册？")
                  .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      saveDialog.dismiss();
                    }
                  })
                  .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                      saveDialog.dismiss();
                      BitmapUtils.saveImageToGallery(context,qrBitmap);
                      ToastUtils.showSuccess(titleText, "已保存到系统相册");
                    }
                  }).create();
        }
        saveDialog.show();
        return false;
      }
    });
  }

  @Override
  protected void onHandleMessage(Message msg) {
    super.onHandleMessage(msg);
    loadingDialog.dismiss();
    ivCodePhoto.setImageBitmap(qrBitmap);
  }

  /**
   * Created in a field initializer, so it exists before initViews can start the QR thread.
   */
  private BaseActivity.WeakHandler handler = new BaseActivity.WeakHandler(this);
}
