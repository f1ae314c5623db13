/*
 * Shows the signed-in user's display name on the profile screen and sends taps on its entries to
 * other activities. onCreateView inflates the layout only once and keeps it in mContentView, so
 * later calls detach and reuse the same view. onResume reads the name from LoginSessionClient
 * again each time the fragment comes back, so a name changed on another screen shows up. The login
 * state decides whether the detail entry opens the login screen or the profile screen.
 */
package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.AboutActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.ProfileActivity;
import com.jalrodex.moku.activity.RedeemActivity;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.model.LoginUser;
import com.jalrodex.moku.rest.LoginSessionClient;
import com.thefinestartist.finestwebview.b_2;

public class ProfileFragment extends BaseFragment {

    /**
     * Root view kept across view recreations; once set, it is returned instead of inflating again,
     * so the bound views and their text persist.
     */
    private View mContentView;

    @BindView(R.id.avatar)
    ImageView mAvatar;

    @BindView(R.id.nick)
    TextView mNickName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mContentView != null) {
            // A cached view may still be attached to the previous container, and a view can have
            // only one parent, so it is detached before being handed back.
            if (mContentView.getParent() != null) {
                ((ViewGroup)mContentView.getParent()).removeView(mContentView);
            }
            return mContentView;
        }

        mContentView = inflater.inflate(R.layout.moku_fragment_profile, container, false);
        ButterKnife.bind(this, mContentView);

        // The nickname is used unless it is null or empty, in which case the mobile number is
        // shown; e.g. nickname "" gives the mobile. With no logged-in user the label keeps the
        // text from the layout.
        if (LoginSessionClient.getInstance().isUserLogin()) {
            LoginUser user = LoginSessionClient.getInstance().getLoginUser();
            if (user != null) {
                String nick = user.nickname;
                if (TextUtils.isEmpty(nick)) {
                    nick = user.mobile;
                }

                mNickName.setText(nick);
            }
        }

        return mContentView;
    }

    @Nullable
    @Override
    public void onResume() {
        super.onResume();

        // Repeats the lookup from onCreateView, so returning from login or profile editing updates
        // the label without rebuilding the view.
        if (LoginSessionClient.getInstance().isUserLogin()) {
            LoginUser user = LoginSessionClient.getInstance().getLoginUser();
            if (user != null) {
                String nick = user.nickname;
                if (TextUtils.isEmpty(nick)) {
                    nick = user.mobile;
                }

                mNickName.setText(nick);
            }
        }
    }

    @OnClick(R.id.profile_detail_entrance)
    public void onDetailEntranceClick(View view) {
        // Users who are not logged in go to the login screen; only logged-in users reach the
        // profile details.
        if (!LoginSessionClient.getInstance().isUserLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else {
            startActivity(new Intent(getContext(), ProfileActivity.class));
        }
    }

    @OnClick(R.id.profile_input_code)
    public void onInputCodeClick(View view) {
        startActivity(new Intent(getContext(), RedeemActivity.class));

    }

    @OnClick(R.id.profile_my_temp)
    public void onMyTempClick(View view) {
        startActivity(new Intent(getContext(), SettingsActivity.class));
    }

    @OnClick(R.id.profile_about)
    public void onAboutClick(View view) {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @OnClick(R.id.profile_share_app)
    public void onShareAppClick(View view) {
        // The cast needs the hosting activity to be MainActivity; any other host would throw
        // ClassCastException here.
        MainActivity activity = (MainActivity)getActivity();
        activity.shareClick();
    }

    private void showHtmlFile(String docPath, String title) {
        Resources res = getContext().getResources();
        new b_2.a_2(getActivity())
                .g(res.getColor(android.R.color.white))
                .k(res.getColor(R.color.transparent_white_fifty))
                .d(res.getColor(R.color.moku_yellow))
                .a(docPath)
                .B(res.getColor(android.R.color.white))
                .c(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics()))
                .f(0)
                .j(false)
                .h(false)
                .n(false)
                .o(false)
                .p(title);
    }

    /**
     * Returns the same layout that onCreateView inflates.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.moku_fragment_profile;
    }
}
