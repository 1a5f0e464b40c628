/*
 * Home screen that greets the logged-in user and shows one tappable row for each loan scene in
 * HimiApp's config. init builds the rows once. onResume refreshes the greeting each time the
 * screen returns: it asks the presenter for user info when logged in, and otherwise shows the
 * logged-out text at once. A scene tap gives the scene to the presenter first, then opens the loan
 * or login screen depending on the login state at that moment.
 */
package com.syridex.galaxy.instalment.view.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBaseFragment;
import com.syridex.galaxy.instalment.bean.Config;
import com.syridex.galaxy.instalment.bean.UserBean;
import com.syridex.galaxy.instalment.presenter.ScenePresenter;
import com.syridex.galaxy.instalment.utils.HimiImageLoader;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.ISceneView;
import com.msxiaodai.galaxywallet.R;

/**
 * Home tab: who is logged in, and the loan scenes of the config, one row each. Choosing a scene
 * keeps it and opens the loan screen, or the login screen when nobody is logged in.
 */
public class SceneFragment extends HimiBaseFragment implements ISceneView {

    @BindView(R.id.tv_user) TextView tvUser;
    @BindView(R.id.ll_scenes) LinearLayout llScenes;

    private ScenePresenter presenter = new ScenePresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_scene;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void init() {
        showScenes();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, not once in init, so the greeting is updated on coming back
        // from the login screen.
        if (HimiApp.getInstance().isLogin()) {
            presenter.loadUserInfo();
        } else {
            showUserInfo(null);
        }
    }

    private void showScenes() {
        Config config = HimiApp.getInstance().getConfig();
        // With no config or no scene list, llScenes stays empty and no error is raised.
        if (config == null || config.getScene() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (final Config.SceneBean scene : config.getScene()) {
            // The row is inflated against llScenes to get its layout params but is not attached
            // yet, because the false flag leaves that to addView below.
            View row = inflater.inflate(R.layout.item_scene, llScenes, false);
            ((TextView) row.findViewById(R.id.tv_scene_name)).setText(scene.getName());
            if (!TextUtils.isEmpty(scene.getColor())) {
                // The config colour comes without a '#', so one is put in front, for example
                // FF8800 becomes #FF8800. Color.parseColor throws IllegalArgumentException for a
                // value it cannot parse.
                row.setBackgroundColor(Color.parseColor(TextUtils.concat("#", scene.getColor()).toString()));
            }
            if (!TextUtils.isEmpty(scene.getPic())) {
                HimiImageLoader.loadImage(scene.getPic(), (SimpleDraweeView) row.findViewById(R.id.sdv_scene_pic));
            }
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The scene is saved before the next screen starts, so the choice is kept even
                    // when the user has to log in first.
                    presenter.saveScene(scene);
                    // The login state is read at tap time, not when the row was built.
                    startActivity(HimiApp.getInstance().isLogin() ? IntentProvider.getLoanIntent() : IntentProvider.getLoginIntent());
                }
            });
            llScenes.addView(row);
        }
    }

    @OnClick(R.id.tv_user)
    public void onViewClicked() {
        // A tap while logged in does nothing.
        if (!HimiApp.getInstance().isLogin()) {
            startActivity(IntentProvider.getLoginIntent());
        }
    }

    /**
     * A null user (no login, or an empty answer) falls back to the user already kept.
     */
    @Override
    public void showUserInfo(UserBean userBean) {
        UserBean user = userBean != null ? userBean : HimiApp.userBean;
        // Even a non-null user shows the logged-out text when isLogin is false.
        if (HimiApp.getInstance().isLogin() && user != null) {
            tvUser.setText("您好，" + user.getMobile());
        } else {
            tvUser.setText("未登录，点击登录");
        }
    }
}
