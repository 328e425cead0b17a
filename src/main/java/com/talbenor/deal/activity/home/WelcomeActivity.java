/*
 * Plays a start animation on the root layout, then on API 22 and later asks for three permissions
 * before opening MainActivity. Whether the user grants or denies them, the result arrives through
 * EasyPermissions and leads to openMain, so the app moves on either way. openMain is the only
 * exit, and it closes this screen.
 */
package com.talbenor.deal.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbenor.deal.R;
import com.talbenor.deal.activity.MainActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首次启动app动画
 */
public class WelcomeActivity extends Activity implements Animation.AnimationListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.rl_layout) RelativeLayout rlLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.anim_app_start_alpha);
        animation.setAnimationListener(this);
        rlLayout.startAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Below LOLLIPOP_MR1 the permission step is skipped and MainActivity opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            String[] perms = {Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (!EasyPermissions.hasPermissions(this, perms)) { // 没有申请过权限，现在去申请
                // 200 is the request code passed back to the callbacks; neither callback checks
                // it.
                EasyPermissions.requestPermissions(this,
                        "必要的权限",
                        200, perms);
            } else {
                openMain();
            }
        } else {
            openMain();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * 启动页结束
     */
    private void openMain() {
        // EasyPermissions calls both onPermissionsGranted and onPermissionsDenied when some
        // permissions are granted and others denied. The first call finishes this activity, so
        // this check stops a second MainActivity from starting.
        if (isFinishing()) return;
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what makes EasyPermissions call the callbacks below; without it
        // this screen would stay up after the permission dialog.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        openMain();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        openMain();
    }
}
